package app.receipt;

import android.view.View;

import databinding.TableOrderBinding;

/**
 * Runs on the table screen once the move/join panel's tables are loaded (DataCallback kinds 3 and
 * 4): the panel is shown with the description of the picked target. Kind 0 follows a join, 1 a
 * move; the mode itself was set before the load.
 */
public final class TableOrderTask implements Runnable {
    public final TableOrderFragment fragment;
    public final int kind;

    public TableOrderTask(TableOrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        TableOrderBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.movePanel.panelRoot.setVisibility(View.VISIBLE);
        fragment.updateMoveDescription();
    }
}
