package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ValueRowBinding;
import R5.DispatchClickListener;

public final class MemoRowHolder extends RecyclerView.ViewHolder {
    public final DragHost owner;
    public final ValueRowBinding binding;

    public MemoRowHolder(DragHost owner, ValueRowBinding binding) {
        super(binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
        // Clicks on contentLayout go to DispatchClickListener with code 22, this holder and owner.
        binding.contentLayout.setOnClickListener(new DispatchClickListener(this,22, owner));
    }
}
