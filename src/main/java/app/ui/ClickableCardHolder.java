/*
 * Holds a MultiViewAdapter row. At construction it routes taps on the selectedEndDate layout to an
 * ActionClickListener built with the adapter first, then code 4, then this holder.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import calendar.range.CalendarMonthRange;
import recycler.ItemViewHolder;

public final class ClickableCardHolder extends ItemViewHolder {
	
	public final MultiViewAdapter owner;
	public final CalendarMonthRange binding;
	
	public ClickableCardHolder(MultiViewAdapter owner, CalendarMonthRange binding) {
		super((ConstraintLayout) binding.root);
		this.owner = owner;
		this.binding = binding;
		// 클릭 리스너 설정
		((ConstraintLayout) binding.selectedEndDate).setOnClickListener(
			new ActionClickListener(
				owner,
				4,
				this
			)
		);
	}
	
}
