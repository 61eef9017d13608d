package app.views;

import android.widget.TextView;

/** The two tab titles of the order-history popup that show how many orders are received and completed. */
public final class OrderCountViews {
    public final TextView receivedCountText;
    public final TextView completedCountText;

    public OrderCountViews(TextView receivedCountText, TextView completedCountText) {
        this.receivedCountText = receivedCountText;
        this.completedCountText = completedCountText;
    }
}
