package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * The two layouts have distinct types, so their constructor arguments cannot be swapped silently.
 */
public final class LinearRelativeBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout bodyView;

    /** The root view (headerLayout), by the name the download progress popup uses. */
    @NonNull
    public final LinearLayout root;

    public LinearRelativeBinding(@NonNull LinearLayout headerLayout, @NonNull RelativeLayout bodyView) {
        this.headerLayout = headerLayout;
        this.bodyView = bodyView;
        this.root = headerLayout;
    }
}
