package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the kiosk item-option screen (layout 0x7f0d00af), built by BindingFactory case 8.
 */
public final class SsiViewHolder {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final ImageView closeButton;
    public final TextView nameText;
    public final LinearLayout optionContainer;
    public final ConstraintLayout contentLayout;
    public final TextView priceText;
    public final ImageView image;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    public SsiViewHolder(ConstraintLayout root, TextView cancelButton, TextView confirmButton, ImageView closeButton, TextView nameText, LinearLayout optionContainer, ConstraintLayout contentLayout, TextView priceText, ImageView image, TextView titleText, ConstraintLayout rootLayout) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.nameText = nameText;
        this.optionContainer = optionContainer;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.image = image;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
