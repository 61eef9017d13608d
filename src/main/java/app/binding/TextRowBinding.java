package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView textView;

    /**
     * Text comes before contentLayout here, unlike field order. Root and content share a type, so
     * swapping them compiles.
     */
    public TextRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }
}
