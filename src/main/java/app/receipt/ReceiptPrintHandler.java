/*
 * A Kotlin lambda for the print choice in a ReceiptFragment: type 0 means print and any other type
 * means do not print. When the fragment's flag is set, the choice is stored in pendingResult
 * instead of being applied. Otherwise startPrint runs at once with true or false.
 */
package app.receipt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptPrintHandler extends Lambda implements Function1 {

    public final int type;
    public final ReceiptFragment fragment;

    public ReceiptPrintHandler(ReceiptFragment receiptFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = receiptFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ReceiptFragment receiptFragment = this.fragment;
                receiptFragment.getParentActivity().logAlert("*영수증 출력 클릭");
                // Only the print branch sets countdownSeconds to 0, and it does so before the
                // choice is deferred or applied; the skip branch leaves the countdown alone.
                receiptFragment.countdownSeconds = 0;
                if (receiptFragment.flag) {
                    // A deferred choice is stored as a Boolean object, so pendingResult can also
                    // hold null when no choice is waiting.
                    receiptFragment.pendingResult = Boolean.valueOf(true);
                } else {
                    receiptFragment.startPrint(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ReceiptFragment receiptFragment = this.fragment;
                receiptFragment.getParentActivity().logAlert("*출력 안함 클릭");
                if (receiptFragment.flag) {
                    receiptFragment.pendingResult = Boolean.valueOf(false);
                } else {
                    // Passes false, so the same startPrint path handles the no-print case.
                    receiptFragment.startPrint(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
