package app.ui.base;

import com.tellevex.unionlite.activity.common.ActivityCalculator;

/**
 * The password popup's timers. Kind 1 runs every second while the popup is open and counts the
 * seconds without a key (every key sets gangwonDB back to 0); after maxLength such seconds the
 * popup closes. Kind 2 finishes the popup once its hide animation has run.
 */
public final class CalculatorTicker implements Runnable {
    public final ActivityCalculator calculator;
    public final int kind;

    public CalculatorTicker(ActivityCalculator calculator, int kind) {
        this.calculator = calculator;
        this.kind = kind;
    }

    @Override
    public void run() {
        ActivityCalculator calculator = this.calculator;
        if (kind == 1) {
            calculator.gangwonDB++;
            if (calculator.gangwonDB >= calculator.maxLength) {
                calculator.closeActivity();
            } else {
                calculator.handler.postDelayed(this, 1000L);
            }
            return;
        }
        calculator.finish();
        calculator.applyTransition();
    }
}
