package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the kiosk receipt-print countdown (layout receipt_fragment_0073), written by
 * hand as the build has no view-binding generator, under the name ReceiptFragment uses: the print
 * and no-print buttons, the texts and the countdown. ReceiptFragment looks the views up and builds
 * it.
 */
public final class ApiClient {
    public final ConstraintLayout root;
    public final ConstraintLayout fkprFirstButton;
    public final TextView fkprInfoText;
    public final ConstraintLayout fkprSecondButton;
    public final ConstraintLayout fkprRootLayout;
    public final TextView fkprDetailText;
    public final TextView fkprTimerText;
    /** The paid order's number and amount, as the kiosk order page fills them (fkprInfoText, fkprDetailText). */
    public final TextView orderNoText;
    public final TextView amountText;

    public ApiClient(ConstraintLayout root, ConstraintLayout fkprFirstButton, TextView fkprInfoText, ConstraintLayout fkprSecondButton, ConstraintLayout fkprRootLayout, TextView fkprDetailText, TextView fkprTimerText) {
        this.root = root;
        this.fkprFirstButton = fkprFirstButton;
        this.fkprInfoText = fkprInfoText;
        this.fkprSecondButton = fkprSecondButton;
        this.fkprRootLayout = fkprRootLayout;
        this.fkprDetailText = fkprDetailText;
        this.fkprTimerText = fkprTimerText;
        this.orderNoText = fkprInfoText;
        this.amountText = fkprDetailText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
