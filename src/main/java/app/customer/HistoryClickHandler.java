/*
 * Handles clicks on the customer detail screen's two history buttons: kind 0 logs and loads the
 * "purchase_history" tab, any other kind loads "points_details". Each passes a
 * HistoryResultCallback of the matching kind, so the later result is logged under the same tab.
 */
package app.customer;

import android.view.View;

public final class HistoryClickHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final CustomerDetailFragment owner;

    public HistoryClickHandler(CustomerDetailFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) param, "it");
                CustomerDetailFragment owner = this.owner;
                owner.getParentActivity().logAlert("*구매 내역 클릭");

                // loadTab is static and takes the fragment explicitly; the callback's kind must
                // match this branch, or the success log would name the other tab.
                CustomerDetailFragment.loadTab(owner, "purchase_history", new HistoryResultCallback(owner, 0));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) param, "it");
                CustomerDetailFragment owner = this.owner;
                owner.getParentActivity().logAlert("*포인트 내역 클릭");

                CustomerDetailFragment.loadTab(owner, "points_details", new HistoryResultCallback(owner, 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
