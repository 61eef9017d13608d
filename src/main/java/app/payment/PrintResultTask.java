/*
 * Turns a print result code into feedback on the screen that started the print, with the screen
 * chosen by kind: kind 0 is a payment screen, 1 a receipt fragment, 2 a sales-receipt refund
 * print, 3 a table-order bill, and any other kind a kitchen order fragment. The constructor stores
 * target, code and kind, and run casts target to the type its kind expects, so a mismatched pair
 * fails with ClassCastException. Every branch first dismisses the overlay and then maps codes 0, 1
 * and 2 to fixed labels, plus 6 in kinds 0 and 1. Any other code is treated as an error.
 */
package app.payment;

import app.zenlelin.PrinterCommands;
import app.order.FtoFragment;
import app.receipt.ReceiptFragment;
import app.receipt.SalesReceiptFragment;
import app.receipt.TableOrderFragment;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import app.callback.Action;

/** 출력 결과 코드에 따라 로그와 알림을 처리한다. */
public final class PrintResultTask implements Action {
    /**
     * Result reported by the print path. Only 0, 1, 2 and 6 get distinct labels, and 6 gets one
     * only for kinds 0 and 1.
     */
    public final int code;
    /**
     * Selects the branch in run, and with it the runtime type target must have. Every value
     * outside 0 to 3 falls to the kitchen-order branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The argument order is target, code, kind, which differs from the field order. Swapping the
     * two ints still compiles, so callers must keep this order.
     */
    public PrintResultTask(Object target, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cast needs an ActivityPaymentScreen, and the assignment shows that it is a
                // CustomActivity.
                CustomActivity customActivity = (ActivityPaymentScreen) this.target;
                customActivity.dismissOverlay();
                int paymentCode = this.code;
                if (paymentCode != 0) {
                    if (paymentCode != 1) {
                        if (paymentCode != 2) {
                            if (paymentCode != 6) {
                                // Unrecognized codes have the number appended to the error label,
                                // so code 5 logs the label followed by 5.
                                customActivity.logAlert("영수증출력.에러: " + paymentCode);
                                break;
                            } else {
                                customActivity.logAlert("영수증미출력.현금");
                                break;
                            }
                        } else {
                            customActivity.logAlert("영수증출력.실패");
                            break;
                        }
                    } else {
                        customActivity.logAlert("영수증출력.성공");
                        break;
                    }
                } else {
                    customActivity.logAlert("영수증출력.오류");
                    break;
                }
            case 1:
                ReceiptFragment receiptFragment = (ReceiptFragment) this.target;
                // The try covers the overlay dismissal and the logging so that finishPrinting runs
                // on both the normal path and the exception path.
                try {
                    receiptFragment.getParentActivity().dismissOverlay();
                    int receiptCode = this.code;
                    if (receiptCode != 0) {
                        if (receiptCode != 1) {
                            if (receiptCode != 2) {
                                if (receiptCode != 6) {
                                    // Unlike kind 0, the error label here does not include the
                                    // code value.
                                    receiptFragment.getParentActivity().logAlert("영수증출력.에러");
                                } else {
                                    receiptFragment.getParentActivity().logAlert("영수증미출력.현금");
                                }
                            } else {
                                receiptFragment.getParentActivity().logAlert("영수증출력.실패");
                            }
                        } else {
                            receiptFragment.getParentActivity().logAlert("영수증출력.성공");
                        }
                    } else {
                        receiptFragment.getParentActivity().logAlert("영수증출력.오류");
                    }
                    receiptFragment.finishPrinting();
                } catch (Exception e) {
                    receiptFragment.getParentActivity().logAlert("영수증출력.에러: " + e);
                    receiptFragment.finishPrinting();
                }
                break;
            case 2:
                SalesReceiptFragment salesReceiptFragment = (SalesReceiptFragment) this.target;
                salesReceiptFragment.getParentActivity().dismissOverlay();
                int refundCode = this.code;
                if (refundCode != 0) {
                    if (refundCode != 1) {
                        if (refundCode != 2) {
                            // Every refund outcome except code 1 reinitializes the printer through
                            // PrinterCommands.initPrinter before logging. Code 6 has no label of
                            // its own here and lands in this error path.
                            PrinterCommands.initPrinter();
                            salesReceiptFragment.getParentActivity().logAlert("영수증반품출력.에러: " + refundCode);
                            break;
                        } else {
                            PrinterCommands.initPrinter();
                            salesReceiptFragment.getParentActivity().logAlert("영수증반품출력.실패");
                            break;
                        }
                    } else {
                        // Success is the only refund outcome that leaves the printer state
                        // untouched.
                        salesReceiptFragment.getParentActivity().logAlert("영수증반품출력.성공");
                        break;
                    }
                } else {
                    PrinterCommands.initPrinter();
                    salesReceiptFragment.getParentActivity().logAlert("영수증반품출력.오류");
                    break;
                }
            case 3:
                TableOrderFragment tableOrderFragment = (TableOrderFragment) this.target;
                tableOrderFragment.getParentActivity().dismissOverlay();
                int billCode = this.code;
                if (billCode != 0) {
                    if (billCode != 1) {
                        if (billCode != 2) {
                            // In kind 3 and the default branch, code 1 only logs. Every other code
                            // also calls showTimeoutAlert with the screen's title.
                            tableOrderFragment.logMessage("중간계산서.에러");
                            TableOrderFragment.showTimeoutAlert(tableOrderFragment, tableOrderFragment.getLang().getTitle(), 2000L, true, 16);
                            break;
                        } else {
                            tableOrderFragment.logMessage("중간계산서.실패");
                            TableOrderFragment.showTimeoutAlert(tableOrderFragment, tableOrderFragment.getLang().getTitle(), 2000L, true, 16);
                            break;
                        }
                    } else {
                        tableOrderFragment.logMessage("중간계산서.성공");
                        break;
                    }
                } else {
                    tableOrderFragment.logMessage("중간계산서.오류");
                    TableOrderFragment.showTimeoutAlert(tableOrderFragment, tableOrderFragment.getLang().getTitle(), 2000L, true, 16);
                    break;
                }
            default:
                // Any kind not matched above lands here, so target must be an FtoFragment. The
                // alert title comes from its dbSettings, and outcomes are shown as toasts rather
                // than logged.
                FtoFragment ftoFragment = (FtoFragment) this.target;
                ftoFragment.getParentActivity().dismissOverlay();
                int kitchenCode = this.code;
                if (kitchenCode != 0) {
                    if (kitchenCode != 1) {
                        if (kitchenCode != 2) {
                            ftoFragment.showToast("주방주문서출력.에러");
                            FtoFragment.showTimeoutAlert(ftoFragment, 9999, ftoFragment.dbSettings.getTitle(), 2000L, true, 16);
                            break;
                        } else {
                            ftoFragment.showToast("주방주문서출력.실패");
                            FtoFragment.showTimeoutAlert(ftoFragment, 9999, ftoFragment.dbSettings.getTitle(), 2000L, true, 16);
                            break;
                        }
                    } else {
                        ftoFragment.showToast("주방주문서출력.성공");
                        break;
                    }
                } else {
                    ftoFragment.showToast("주방주문서출력.오류");
                    FtoFragment.showTimeoutAlert(ftoFragment, 9999, ftoFragment.dbSettings.getTitle(), 2000L, true, 16);
                    break;
                }
        }
    }
}
