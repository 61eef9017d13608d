/*
 * Action that reports a print job's outcome back to the object that started it. The kind chosen at
 * construction sets the target type: the payment screen for 0, the receipt fragment for 1 and 2,
 * and the order page fragment otherwise. code holds the print result. Each branch dismisses the
 * overlay, logs a message chosen by code, and forwards to the callback, which is cast to
 * ResultDispatcher. Kinds 0, 2 and the default reduce the result to 1 for code 1 and to 2 for
 * anything else, while kind 1 forwards code unchanged.
 */
package app.payment;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import app.order.OrderPageFragment;
import app.receipt.ReceiptFragment;

public final class PrintResultTask2 implements app.callback.Action {
    /**
     * Must match the runtime type of target; a mismatch makes the cast in run throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * Code 1 is handled as success; 0, 2 and any other value are failures, each logged with its
     * own message.
     */
    public final int code;
    public final app.callback.ResultCallback callback;

    /**
     * The parameter order (code, kind, callback, target) differs from the field order, so callers
     * must pass code first.
     */
    public PrintResultTask2(int code, int kind, app.callback.ResultCallback callback, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The cast is to ActivityPaymentScreen, but the local is typed CustomActivity, so
                // only base-class methods are called here.
                CustomActivity target = (ActivityPaymentScreen) this.target;
                target.dismissOverlay();
                ResultDispatcher callback = (ResultDispatcher) this.callback;
                int code = this.code;
                // Example: code 5 reaches default, logs the message with 5 appended, and reports 2
                // to the callback.
                switch (code) {
                    case 0: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc624\ub958");
                        callback.onResult(2);
                        break;
                    }
                    case 1: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc131\uacf5");
                        callback.onResult(1);
                        break;
                    }
                    case 2: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc2e4\ud328");
                        callback.onResult(2);
                        break;
                    }
                    default: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc5d0\ub7ec: " + code);
                        callback.onResult(2);
                        break;
                    }
                }
                break;
            }
            case 2: {
                ReceiptFragment target = (ReceiptFragment) this.target;
                // Overlay dismissal and logging go through the fragment's parent activity, not the
                // fragment itself.
                target.getParentActivity().dismissOverlay();
                ResultDispatcher callback = (ResultDispatcher) this.callback;
                int code = this.code;
                switch (code) {
                    case 0: {
                        target.getParentActivity().logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc624\ub958");
                        callback.onResult(2);
                        break;
                    }
                    case 1: {
                        target.getParentActivity().logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc131\uacf5");
                        callback.onResult(1);
                        break;
                    }
                    case 2: {
                        target.getParentActivity().logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc2e4\ud328");
                        callback.onResult(2);
                        break;
                    }
                    default: {
                        target.getParentActivity().logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc5d0\ub7ec: " + code);
                        callback.onResult(2);
                        break;
                    }
                }
                break;
            }
            case 1: {
                ReceiptFragment target = (ReceiptFragment) this.target;
                target.getParentActivity().dismissOverlay();
                int code = this.code;
                // Intermediate-report branch: each code logs a different message, but the default
                // message has no code appended.
                switch (code) {
                    case 0: {
                        target.getParentActivity().logAlert("\uc911\uac04\uacc4\uc0b0\uc11c.\uc624\ub958");
                        break;
                    }
                    case 1: {
                        target.getParentActivity().logAlert("\uc911\uac04\uacc4\uc0b0\uc11c.\uc131\uacf5");
                        break;
                    }
                    case 2: {
                        target.getParentActivity().logAlert("\uc911\uac04\uacc4\uc0b0\uc11c.\uc2e4\ud328");
                        break;
                    }
                    default: {
                        target.getParentActivity().logAlert("\uc911\uac04\uacc4\uc0b0\uc11c.\uc5d0\ub7ec");
                        break;
                    }
                }
                ((ResultDispatcher) this.callback).onResult(code);
                break;
            }
            default: {
                // Besides logging, the order page branch shows a timed alert with the language
                // message for every non-success code before reporting 2.
                OrderPageFragment target = (OrderPageFragment) this.target;
                target.getParentActivity().dismissOverlay();
                ResultDispatcher callback = (ResultDispatcher) this.callback;
                int code = this.code;
                switch (code) {
                    case 0: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc624\ub958");
                        // showTimeoutAlert is a static call that takes the fragment as its first
                        // argument, and it runs before the callback is notified.
                        OrderPageFragment.showTimeoutAlert(target, 9999, target.getLang().getMessage(), 2000L, true, 16);
                        callback.onResult(2);
                        break;
                    }
                    case 1: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc131\uacf5");
                        callback.onResult(1);
                        break;
                    }
                    case 2: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc2e4\ud328");
                        OrderPageFragment.showTimeoutAlert(target, 9999, target.getLang().getMessage(), 2000L, true, 16);
                        callback.onResult(2);
                        break;
                    }
                    default: {
                        target.logAlert("\uc8fc\ubc29\uc8fc\ubb38\uc11c\ucd9c\ub825.\uc5d0\ub7ec: " + code);
                        OrderPageFragment.showTimeoutAlert(target, 9999, target.getLang().getMessage(), 2000L, true, 16);
                        callback.onResult(2);
                        break;
                    }
                }
                break;
            }
        }
    }
}
