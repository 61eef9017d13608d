/*
 * Holds a ConstraintLayout root and three text views, supplied by the caller in constructor order
 * and stored unchanged; nothing here inflates or looks views up.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeTextBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    public ThreeTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
