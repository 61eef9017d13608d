/*
 * A one-argument Kotlin lambda for the buttons of a CashReceiptFragment hosted in
 * ActivityPaymentScreen, chosen by type. Types 0 and 1 both log a close tap and call
 * onRetryPayment. Type 2 logs and calls printSaleReceipt. Any other type starts cash-receipt issue
 * inside the fragment. Every branch logs through logAlert with the fragment's screen title before
 * it acts.
 */
package app.receipt;

import android.view.View;
import android.widget.TextView;

import binding.ReceiptBinding;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentScreenClickHandler extends Lambda implements Function1 {

    public final int type;
    /**
     * Supplies the screen title, the parent activity and the binding used by every branch.
     */
    public final CashReceiptFragment fragment;

    public PaymentScreenClickHandler(CashReceiptFragment fragPaymentResult, int i) {
        super(1);
        this.type = i;
        this.fragment = fragPaymentResult;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                CashReceiptFragment fragPaymentResult = this.fragment;
                fragPaymentResult.getParentActivity().logAlert(fragPaymentResult.getScreenTitle() + " 닫기 클릭");
                ((ActivityPaymentScreen) fragPaymentResult.getParentActivity()).onRetryPayment();
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                CashReceiptFragment fragPaymentResult = this.fragment;
                fragPaymentResult.getParentActivity().logAlert(fragPaymentResult.getScreenTitle() + " 닫기 클릭");
                ((ActivityPaymentScreen) fragPaymentResult.getParentActivity()).onRetryPayment();
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                CashReceiptFragment fragPaymentResult = this.fragment;
                fragPaymentResult.getParentActivity().logAlert(fragPaymentResult.getScreenTitle() + " 영수증 인쇄 클릭");
                ((ActivityPaymentScreen) fragPaymentResult.getParentActivity()).printSaleReceipt();
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                CashReceiptFragment fragPaymentResult = this.fragment;
                fragPaymentResult.getParentActivity().logAlert(fragPaymentResult.getScreenTitle() + " 현금 영수증 발급 클릭");
                // Passes 0 to updateVisibility and marks the fragment initialized before the
                // animation on animatedView is cleared; a cleared binding throws at the null check
                // after both calls.
                fragPaymentResult.updateVisibility(0);
                fragPaymentResult.setInitialized(true);
                ReceiptBinding cashReceiptBinding = fragPaymentResult.getBinding();
                Intrinsics.checkNotNull(cashReceiptBinding);
                cashReceiptBinding.animatedView.clearAnimation();
                return Unit.INSTANCE;
            }
        }
    }
}
