package app.order;

import app.receipt.KioskPaymentFragment;
import app.receipt.ReceiptFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one child screen of the kiosk order page on first use (KioskOrderFragment's lazies):
 * kind 1 the payment screen (the order child), any other kind the receipt screen (the pay-auth
 * child).
 */
public final class ChildFragmentFactory extends Lambda implements Function0 {
    public final KioskOrderFragment fragment;
    public final int kind;

    public ChildFragmentFactory(KioskOrderFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return new KioskPaymentFragment();
        }
        return new ReceiptFragment();
    }
}
