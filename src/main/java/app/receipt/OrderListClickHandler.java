/*
 * A one-argument Kotlin lambda for taps in an OrderSummaryFragment, chosen by type. 0 and 1 log
 * the tap through the parent activity and switch to tab 1 or 2. Any other type logs and asks
 * whether to complete every order. onItemClick forwards to invoke so the same handling works as a
 * plain view callback.
 */
package app.receipt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderListClickHandler extends Lambda implements Function1 {

    public final int type;
    /**
     * The fragment whose tabs, receiptList and alerts every branch uses.
     */
    public final OrderSummaryFragment fragment;

    public OrderListClickHandler(OrderSummaryFragment orderSummaryFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = orderSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                OrderSummaryFragment orderSummaryFragment = this.fragment;
                orderSummaryFragment.getParentActivity().logAlert("주문내역.접수 클릭");
                // The tab index equals the type plus one: type 0 opens tab 1 and type 1 opens tab
                // 2.
                orderSummaryFragment.switchTab(1);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                OrderSummaryFragment orderSummaryFragment = this.fragment;
                orderSummaryFragment.getParentActivity().logAlert("주문내역.완료 클릭");
                orderSummaryFragment.switchTab(2);
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                OrderSummaryFragment orderSummaryFragment = this.fragment;
                orderSummaryFragment.getParentActivity().logAlert("주문현황 전체완료 클릭");
                // A non-empty list gets the confirmation question with code 7600 and both flags
                // true. An empty list gets a notice that there are no orders, with code 9999 and
                // the last flag false.
                if (!orderSummaryFragment.receiptList.isEmpty()) {
                    orderSummaryFragment.showAlert(7600, "주문내역을 전부 완료 하시겠습니까?", true, true);
                } else {
                    orderSummaryFragment.showAlert(9999, "주문내역이 없습니다.", true, false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** The same handling, under the name a row's click listener (ClickHandler) calls. */
    public final void onItemClick(View view) {
        // Returns nothing; the Unit from invoke is dropped, and a null view throws from the check
        // inside invoke.
        invoke(view);
    }
}
