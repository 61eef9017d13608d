/*
 * Sizes a MultiTypeAdapter row once at construction, using the adapter's host: first the
 * endVisibleMonth layout, then the startSelectableDate, selectedStartDate and selectedEndDate text
 * views. The startSelectableDate and selectedStartDate views get identical arguments.
 */
package app.ui;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.base.CustomActivity;
import calendar.range.CalendarMonthRange;
import recycler.ItemViewHolder;

// 텍스트 블록 홀더
public final class TextBlockHolder extends ItemViewHolder {
	/** The owner under the name the adapter's bind code reads. */
	public final MultiTypeAdapter adapter;
	
	public final MultiTypeAdapter owner;
	public final CalendarMonthRange binding;
	
	public TextBlockHolder(MultiTypeAdapter owner, CalendarMonthRange binding) {
		super((ConstraintLayout) binding.root);
		// adapter and owner are set to the same reference, so code that reads either name reaches
		// the same adapter. The sizing calls below read host from the constructor's owner
		// parameter.
		this.adapter = owner;
		this.owner = owner;
		this.binding = binding;
		CustomActivity.applyLayoutSize(
			owner.host,
			(ConstraintLayout) binding.endVisibleMonth,
			null, 50, null, null, null, null, null,
			0, 0, 0, 0, 8186
		);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.startSelectableDate, null, 50, null, null, null, null, 20, 0, 0, 0, 0, 8058);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.selectedStartDate, null, 50, null, null, null, null, 20, 0, 0, 0, 0, 8058);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.selectedEndDate, null, null, null, null, null, null, null, 0, 0, 0, 0, 8190);
	}
	
}
