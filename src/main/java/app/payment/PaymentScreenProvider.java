/*
 * Each call to invoke builds and returns a new object for the kind fixed at construction, and
 * nothing is cached here, so a caller that wants one instance per screen must keep the first
 * result itself. Any kind outside 0 to 4 falls to the default branch and yields the
 * payment-complete panel.
 */
package app.payment;

import app.binding.PaymentScreenBinding;
import app.customer.CustomerRegisterFragment;
import app.customer.CustomerSearchFragment;
import app.payment2.MainPosPaymentClient;
import app.receipt.BillDiscountFragment;
import app.receipt.CashReceiptFragment;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import kotlin.jvm.functions.Function0;

/**
 * Creates the payment screen's lazily built parts; kind picks which: 0 bill discount panel,
 * 1 view binding, 2 new-customer panel, 3 customer search panel, 4 main-POS payment client,
 * 5 payment-complete panel.
 */
public final class PaymentScreenProvider implements Function0 {
    public final ActivityPaymentScreen screen;
    public final int kind;

    public PaymentScreenProvider(ActivityPaymentScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new BillDiscountFragment();
            case 1:
                // Inflated from the screen's own layout inflater, with no parent view attached.
                return PaymentScreenBinding.inflate(screen.getLayoutInflater());
            case 2:
                return new CustomerRegisterFragment();
            case 3:
                return new CustomerSearchFragment();
            case 4:
                // screen.preferences is read at the moment invoke runs, so the client gets
                // whatever that field holds then.
                return new MainPosPaymentClient(screen.preferences);
            default:
                return new CashReceiptFragment();
        }
    }
}
