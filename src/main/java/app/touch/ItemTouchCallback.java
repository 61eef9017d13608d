package app.touch;

/** What a drag-sortable list adapter does when a row is picked up, moved, swiped away or dropped. */
public interface ItemTouchCallback {
    /** Also named onDragStart by some lists; either name may be implemented. */
    default void onStart() {
        onDragStart();
    }

    default void onDragStart() {
    }

    /** Also named onDragEnd by some lists; either name may be implemented. */
    default void onEnd() {
        onDragEnd();
    }

    default void onDragEnd() {
    }

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
