/*
 * Keeps a SalesDetailAdapter and a ReplyFrame binding for one row and passes the binding's root,
 * cast to ConstraintLayout, to the base holder. It sets up nothing else.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.packet.ReplyFrame;
import recycler.ItemViewHolder;

// 레이아웃 전용 홀더
public final class LayoutRowHolder extends ItemViewHolder {
	
	public final SalesDetailAdapter owner;
	public final ReplyFrame binding;
	
	public LayoutRowHolder(SalesDetailAdapter owner, ReplyFrame binding) {
		super((ConstraintLayout) binding.root);
		this.owner = owner;
		this.binding = binding;
	}
	
}
