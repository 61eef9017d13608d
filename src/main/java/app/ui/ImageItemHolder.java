/*
 * Holds an image row of an ItemAdapter list, reusing the group binding, and sends taps on its
 * image view to the shared dispatch listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupBinding;
import app.payment.DispatchClickListener;

public final class ImageItemHolder extends ZoneRowHolder {
    public final GroupBinding binding;
    public final ItemAdapter owner;

    public ImageItemHolder(ItemAdapter itemAdapter, final GroupBinding groupBinding) {
        super(groupBinding.root);
        this.owner = itemAdapter;
        this.binding = groupBinding;
        // Only the image view is clickable here; the code 8 and the adapter go to the dispatch
        // listener along with this holder.
        groupBinding.imageView.setOnClickListener(new DispatchClickListener(this, 8, itemAdapter));
    }
}
