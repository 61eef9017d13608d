package app.ui;

import app.binding.OptionBinding;

public final class GroupRowHolder extends s0.l0_2 {
    public final DragHost owner;
    public final OptionBinding binding;

    public GroupRowHolder(DragHost owner, OptionBinding binding) {
        super(binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
        // Action 0 sends optionButton clicks to the group-editing branch of ItemClickListener.
        binding.optionButton.setOnClickListener(new ItemClickListener(0, owner, this));
    }
}
