/*
 * Holds one button row for a DragHostB adapter. Taps on its action button go to an
 * ActionClickListener built with this holder, the code 9 and that same adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.binding.ButtonItemBinding;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final DragHostB adapter;
    public final ButtonItemBinding binding;

    public ButtonViewHolder(DragHostB dragHostB, ButtonItemBinding buttonItemBinding) {
        super(buttonItemBinding.root);
        this.adapter = dragHostB;
        this.binding = buttonItemBinding;
        ActionClickListener actionClickListener = new ActionClickListener(this, 9, dragHostB);

        ButtonItemBinding b = binding;
        View container = b.actionButton;
        container.setOnClickListener(actionClickListener);
    }
}
