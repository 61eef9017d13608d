package app.ui;

import android.widget.LinearLayout;

import app.binding.GroupBinding;

/**
 * Row holder for ListItemAdapter. The binding root must be a LinearLayout or the cast throws.
 */
public final class LinearRowHolder extends s0.l0_2 {
    public final ListItemAdapter owner;
    public final GroupBinding binding;

    public LinearRowHolder(ListItemAdapter owner, GroupBinding binding) {
        super((LinearLayout)binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
