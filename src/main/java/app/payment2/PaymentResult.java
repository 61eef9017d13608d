package app.payment2;

/**
 * The outcome of one main-POS payment request: Prepared, Committed, Aborted or Failure.
 */
public abstract class PaymentResult {
    PaymentResult() {
    }
}
