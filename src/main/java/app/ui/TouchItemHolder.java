package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding2;

public final class TouchItemHolder extends RecyclerView.ViewHolder {
    public final CardBinding2 binding;
    public final MultiTypeAdapter owner;

    public TouchItemHolder(MultiTypeAdapter multiTypeAdapter, final CardBinding2 cardBinding2) {
        this.owner = multiTypeAdapter;
        super(cardBinding2.layout);
        this.binding = cardBinding2;
        // Touches on the icon go to DragTouchListener mode 4; this holder sets no click listener.
        cardBinding2.iconView.setOnTouchListener(new DragTouchListener(4, multiTypeAdapter, this));
    }
}
