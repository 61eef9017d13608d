/*
 * Wires an editable option row of ItemListAdapter2 once, at construction. Touches on the drag
 * handle go to a DragTouchListener with code 3. The delete, clear-name and clear-price buttons go
 * to ItemActionListener codes 0, 1 and 2. Edits to the name and price fields go to
 * TextChangeWatcher instances. It extends RecyclerView.ViewHolder directly.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MemberBinding;
import app.binding.OrderItemBinding;

public final class OptionItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter2 owner;
    public final MemberBinding binding;

    public OptionItemViewHolder(ItemListAdapter2 owner, MemberBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
        DragTouchListener dragTouchListener = new DragTouchListener(3, owner, this);
        binding.dragHandle.setOnTouchListener(dragTouchListener);
        ItemActionListener itemActionListener = new ItemActionListener(this, owner, 0);
        binding.deleteButton.setOnClickListener(itemActionListener);
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher(this, owner);
        binding.nameEdit.addTextChangedListener(textChangeWatcher);
        ItemActionListener itemActionListener2 = new ItemActionListener(this, owner, 1);
        binding.clearNameButton.setOnClickListener(itemActionListener2);
        // This watcher is built with the adapter first and the holder second, the reverse of the
        // name watcher. Because the argument order differs, Java binds it to a different
        // TextChangeWatcher constructor than the name field uses.
        TextChangeWatcher textChangeWatcher2 = new TextChangeWatcher(owner, this);
        binding.priceEdit.addTextChangedListener(textChangeWatcher2);
        ItemActionListener itemActionListener3 = new ItemActionListener(this, owner, 2);
        binding.clearPriceButton.setOnClickListener(itemActionListener3);
    }
}
