package ui;

import android.view.ViewTreeObserver;

import app.receipt.TableOrderFragment;
import databinding.TableOrderBinding;

/**
 * Scrolls a list of the table screen once, just before its next frame is drawn, and then removes
 * itself. Kind 0 moves the order list to its last line; any other kind brings the selected table
 * of the table grid into view (nothing when no table is selected).
 */
public final class ScrollOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final TableOrderFragment fragment;

    public ScrollOnPreDraw(int kind, TableOrderFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        TableOrderBinding binding = fragment.binding;
        if (binding == null) {
            return true;
        }
        binding.root.getViewTreeObserver().removeOnPreDrawListener(this);
        if (kind == 0) {
            int last = fragment.getItemList().size() - 1;
            if (last >= 0) {
                binding.itemRecycler.scrollToPosition(last);
            }
        } else {
            int selected = fragment.getSelectedTableIndex();
            if (selected >= 0) {
                binding.tableRecycler.scrollToPosition(selected);
            }
        }
        return true;
    }
}
