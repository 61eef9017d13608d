package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item registration screen's name for the drag helper (AndroidX ItemTouchHelper) of its option
 * list.
 */
public final class AppResources extends ItemTouchHelper {
    public AppResources(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
