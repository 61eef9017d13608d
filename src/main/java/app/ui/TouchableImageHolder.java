/*
 * A RemovableRowHolder for MultiTypeAdapter rows. At construction it sends touches on the slotQ
 * image to a DragTouchListener with code 2 and taps on the slotP image to a DispatchClickListener
 * with code 18.
 */
package app.ui;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.CacheRequest;
import app.payment.DispatchClickListener;
import recycler.ItemViewHolder;

public final class TouchableImageHolder extends RemovableRowHolder {
	/** The owner under the name the adapter's bind code reads. */
	public final MultiTypeAdapter adapter;
	
	public final MultiTypeAdapter owner;
	public final CacheRequest binding;
	
	public TouchableImageHolder(MultiTypeAdapter owner, CacheRequest binding) {
		super(binding.root);
		// adapter and owner both refer to the same MultiTypeAdapter.
		this.adapter = owner;
		this.owner = owner;
		this.binding = binding;
		((ImageView) binding.slotQ).setOnTouchListener(
			new DragTouchListener(
				2,
				owner,
				this
			)
		);
		((ImageView) binding.slotP).setOnClickListener(
			new DispatchClickListener(
				this,
				18,
				owner
			)
		);
	}
	
}
