/*
 * Supplies the order screen's two child fragments on demand. Kind 0 looks up the child fragment
 * under payAuthTag and falls back to a new KioskPaymentFragment. Any other kind does the same with
 * paymentResultTag and ReceiptFragment. A newly created fragment is only returned, never added to
 * the child fragment manager here.
 */
package app.order;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.receipt.KioskPaymentFragment;
import app.receipt.ReceiptFragment;

public final class LazyDataInit extends Lambda implements Function0 {

    public final int kind;

    public final KioskOrderFragment fragment;

    public LazyDataInit(KioskOrderFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                KioskOrderFragment fragment = this.fragment;
                androidx.fragment.app.Fragment found = fragment.getChildFragmentManager().findFragmentByTag(fragment.payAuthTag);
                // If a fragment of another type sits under the tag, the cast throws
                // ClassCastException.
                return found != null ? (KioskPaymentFragment) found : new KioskPaymentFragment();
            }
            default: {
                KioskOrderFragment fragment = this.fragment;
                androidx.fragment.app.Fragment found = fragment.getChildFragmentManager().findFragmentByTag(fragment.paymentResultTag);
                return found != null ? (ReceiptFragment) found : new ReceiptFragment();
            }
        }
    }
}
