/*
 * Holds a value row's root, content layout, title, subtitle, value text and divider. The memo
 * names alias the title, subtitle, value text and divider, so the memo row and code using the
 * other names touch the same views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ValueRowBinding {
    // The memo row (MultiTypeAdapter) reads number, name, price and colour bar under these names.
    public TextView memoViewNo, memoViewNm, memoViewPrice;
    public View memoColorBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    public ValueRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerView) {
        // The memo fields are not final, so reassigning one leaves its final counterpart, e.g.
        // titleText, still pointing at the original view.
        this.memoViewNo = titleText;
        this.memoViewNm = subtitleText;
        this.memoViewPrice = valueText;
        this.memoColorBar = dividerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }
}
