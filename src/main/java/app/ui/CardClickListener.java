/*
 * Handles taps on a cart row's buttons. If the row is still bound, it stores the row's position in
 * the adapter's selectedTracker. It then removes the item (type 0), lowers its quantity by one
 * (type 1) or raises it by one (any other type), and resets timeoutCounter to 0.
 */
package app.ui;

import android.view.View;

// type에 따라 항목 삭제(0), 수량 감소(1), 수량 증가(그 외)를 처리하는 클릭 리스너
public final class CardClickListener implements View.OnClickListener {
	
	public final CardViewHolder holder;
	public final ProductListAdapter host;
	public final int type;
	
	public CardClickListener(CardViewHolder holder, ProductListAdapter host, int type) {
		this.holder = holder;
		this.host = host;
		this.type = type;
	}
	
	@Override
	public final void onClick(final View view) {
		switch (type) {
			case 0:
				// A getBoundPosition() of -1 means the holder has no bound row, so the tap is
				// ignored and neither the index nor the counter changes.
				if (holder.getBoundPosition() != -1) {
					host.selectedTracker.lastItemIndex = holder.getBoundPosition();
					host.selectedTracker.log("장바구니 초기화 진행");
					// removeItem is skipped when cartItems is empty, but lastItemIndex is still
					// stored and the counter is still reset.
					if (!host.selectedTracker.cartItems.isEmpty()) {
						host.selectedTracker.removeItem(host.selectedTracker.lastItemIndex);
					}
					host.selectedTracker.timeoutCounter = 0;
				}
				return;
			case 1:
				if (holder.getBoundPosition() != -1) {
					host.selectedTracker.lastItemIndex = holder.getBoundPosition();
					host.selectedTracker.incrementQuantity(-1);
					host.selectedTracker.timeoutCounter = 0;
				}
				return;
			default:
				if (holder.getBoundPosition() != -1) {
					host.selectedTracker.lastItemIndex = holder.getBoundPosition();
					host.selectedTracker.incrementQuantity(1);
					host.selectedTracker.timeoutCounter = 0;
				}
		}
	}
	
}
