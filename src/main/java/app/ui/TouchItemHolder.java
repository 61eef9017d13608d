/*
 * Holds one card row of a MultiTypeAdapter list and attaches a DragTouchListener to the card's
 * icon, so touching the icon can start the drag handling.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding2;

public final class TouchItemHolder extends RecyclerView.ViewHolder {
    /** The owner under the name the adapter's bind code reads. */
    public final MultiTypeAdapter adapter;
    public final CardBinding2 binding;
    /**
     * owner points to the same adapter as the adapter field; both are set from the constructor
     * argument.
     */
    public final MultiTypeAdapter owner;

    public TouchItemHolder(MultiTypeAdapter multiTypeAdapter, final CardBinding2 cardBinding2) {
        super(cardBinding2.layout);
        this.adapter = multiTypeAdapter;
        this.owner = multiTypeAdapter;
        this.binding = cardBinding2;
        // The touch listener gets mode 4, the adapter and this holder, and only the icon view
        // receives it.
        cardBinding2.iconView.setOnTouchListener(new DragTouchListener(4, multiTypeAdapter, this));
    }
}
