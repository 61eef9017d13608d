/*
 * A zero-argument Kotlin lambda that supplies a child fragment of an OrderSummaryFragment, reusing
 * one already registered under a tag in its child fragment manager. Type 0 looks up "complete" and
 * yields an OrderHistoryFragment, and any other type looks up "receipt" and yields an
 * OrderReceiptFragment. When no fragment carries the tag, a new instance is returned that is not
 * yet added to any manager.
 */
package app.receipt;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.order.OrderHistoryFragment;
import app.ui.order.OrderReceiptFragment;

public final class ReceiptModelProvider extends Lambda implements Function0 {

    public final int type;
    public final OrderSummaryFragment fragment;

    public ReceiptModelProvider(OrderSummaryFragment orderSummaryFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = orderSummaryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Looking up by tag first reuses a fragment that is already registered, for
                // example one restored with its state, instead of creating a duplicate.
                Fragment found = this.fragment.getChildFragmentManager().findFragmentByTag("complete");
                if (found != null) {
                    // A fragment of another class under this tag makes the cast throw
                    // ClassCastException.
                    return (OrderHistoryFragment) found;
                }
                return new OrderHistoryFragment();
            }
            default: {
                Fragment found = this.fragment.getChildFragmentManager().findFragmentByTag("receipt");
                if (found != null) {
                    return (OrderReceiptFragment) found;
                }
                return new OrderReceiptFragment();
            }
        }
    }
}
