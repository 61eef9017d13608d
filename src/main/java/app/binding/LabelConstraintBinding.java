/*
 * Holds a label text view and its ConstraintLayout container, both supplied by the caller; nothing
 * is looked up or inflated here.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelConstraintBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LabelConstraintBinding(@NonNull TextView labelText, @NonNull ConstraintLayout rootLayout) {
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }
}
