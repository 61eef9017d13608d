package app.touch;

/** What a drag-sortable list adapter does when a row is picked up, moved, swiped away or dropped. */
public interface ItemTouchCallback {
    void onStart();

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onEnd();
}
