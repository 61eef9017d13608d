/*
 * Styles one row of a SalesDetailAdapter each time bind runs: it sizes the root layout, three text
 * views and two plain views through CustomActivity.applyLayoutSize with the adapter's styler, then
 * shades the row by position.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.CacheRequest;
import app.ui.base.CustomActivity;
import recycler.ItemViewHolder;

// 교대로 배경색이 바뀌는 행 홀더
public final class AlternatingRowHolder extends ItemViewHolder {
	
	public final SalesDetailAdapter owner;
	public final CacheRequest binding;
	
	public AlternatingRowHolder(SalesDetailAdapter owner, CacheRequest binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
	}
	
	/**
	 * Called on every bind, and holders are reused, so the odd branch that sets resource 0 is what
	 * clears a shade left over from an earlier even position. For example, position 4 gives 4 % 2
	 * == 0 and is shaded, while position 7 is cleared. The sizing calls do not depend on position.
	 */
	public final void bind(final int position) {
		
		// slotP is both the layout sized first and the view whose background is switched at the
		// end.
		ConstraintLayout rootLayout = (ConstraintLayout) binding.slotP;
		CustomActivity.applyLayoutSize(owner.styler, rootLayout, null, null, null, 5, null, 5, null, 0, 0, 0, 0, 8110);
		CustomActivity.applyLayoutSize(
			owner.styler,
			(TextView) binding.slotR,
			null,
			40,
			null,
			null,
			null,
			null,
			14,
			10,
			0,
			0,
			0,
			6778
		);
		CustomActivity.applyLayoutSize(
			owner.styler,
			(View) binding.slotT,
			2,
			15,
			10,
			null,
			10,
			null,
			null,
			0,
			0,
			0,
			0,
			8144
		);
		CustomActivity.applyLayoutSize(
			owner.styler,
			(TextView) binding.slotS,
			60,
			40,
			null,
			null,
			null,
			null,
			14,
			0,
			0,
			0,
			0,
			8056
		);
		CustomActivity.applyLayoutSize(
			owner.styler,
			(View) binding.slotU,
			2,
			15,
			10,
			null,
			10,
			null,
			null,
			0,
			0,
			0,
			0,
			8144
		);
		CustomActivity.applyLayoutSize(
			owner.styler,
			(TextView) binding.slotQ,
			null,
			40,
			null,
			null,
			null,
			null,
			14,
			0,
			0,
			10,
			0,
			6778
		);
		
		// 위치에 따른 배경색 설정
		if (position % 2 == 0) {
			((ConstraintLayout) binding.slotP).setBackgroundResource(2131231331);
		} else {
			((ConstraintLayout) binding.slotP).setBackgroundResource(0);
		}
	}
}
