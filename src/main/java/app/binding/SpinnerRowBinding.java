/*
 * Holds a spinner row's spinner, label, value text and root layout, each stored twice:
 * installmentSpinner is spinner, installmentLabel is labelText, messageText is valueText and
 * contentLayout is rootLayout.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SpinnerRowBinding {
    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView valueText;

    /** The kiosk card screen's names: installment spinner and label, message, content root. */
    @NonNull
    public final AppCompatSpinner installmentSpinner;

    @NonNull
    public final TextView installmentLabel;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Parameter order is spinner, label, root, value, which is not the field order.
     */
    public SpinnerRowBinding(@NonNull AppCompatSpinner spinner, @NonNull TextView labelText, @NonNull ConstraintLayout rootLayout, @NonNull TextView valueText) {
        this.spinner = spinner;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.installmentSpinner = spinner;
        this.installmentLabel = labelText;
        this.messageText = valueText;
        this.contentLayout = rootLayout;
    }
}
