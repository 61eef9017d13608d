package app.order;

/**
 * A step of the order page run 500 ms later on the main thread, after an edit of the item
 * lineup was saved. Kind 3 (the save failed): the loading overlay is taken down and the editor
 * stays open. Kind 4 (saved and the items reloaded): editing ends and the overlay is taken down.
 */
public final class DragHostB implements Runnable {
    public final OrderPageFragment fragment;
    public final int kind;

    public DragHostB(OrderPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            fragment.isEditing = false;
        }
        fragment.getParentActivity().dismissOverlay();
    }
}
