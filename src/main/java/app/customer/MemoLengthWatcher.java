/*
 * A text watcher for the point adjustment screen whose mode picks its one job: mode 0 recalculates
 * the owner's totals after each edit, and any other mode shows the current memo length as a
 * counter.
 */
package app.customer;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.CashReceiptBinding;

// mode 0: 입력 후 합계 갱신
// 그 외: 메모 글자 수 표시
public final class MemoLengthWatcher implements TextWatcher {
    public final int mode;
    public final PointAdjustFragment owner;

    public MemoLengthWatcher(PointAdjustFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void ignoreAfter(Editable it) {}

    private final void ignoreBefore(int index, int shift, int length, CharSequence cb) {}

    private final void ignoreChanged(int index, int count, int after, CharSequence cb) {}

    private final void ignoreChangedOther(int start, int before, int count, CharSequence cb) {}

    /**
     * Only mode 0 acts here; updateTotals runs after the edit has been applied, so it sees the
     * final text.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                owner.updateTotals();
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
            case 1: {
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                PointAdjustFragment owner = this.owner;
                CashReceiptBinding binding = owner.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Formats string resource 2131886578 with the text length and "/50"; for 12 typed
                // characters the arguments are 12 and "/50".
                String counter = owner.getString(2131886578, String.valueOf(s).length(), "/50");
                binding.memoCountText.setText(counter);
                break;
            }
        }
    }
}
