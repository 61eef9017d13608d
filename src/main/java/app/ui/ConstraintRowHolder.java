/*
 * Keeps a row's SalesDetailAdapter and ActivityTimeoutBinding and hands binding.root to the base
 * holder. It sets no listeners and applies no sizing.
 */
package app.ui;

import app.binding.ActivityTimeoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import recycler.ItemViewHolder;

// ==================== ViewHolder 클래스 ====================

// 기본 행 뷰 홀더
public final class ConstraintRowHolder extends ItemViewHolder {
	
	public final SalesDetailAdapter owner;
	public final ActivityTimeoutBinding binding;
	
	public ConstraintRowHolder(SalesDetailAdapter owner, ActivityTimeoutBinding binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
	}
	
}
