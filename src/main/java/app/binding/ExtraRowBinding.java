package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout extra_row (written by hand, as the build has no view-binding generator). */
public final class ExtraRowBinding {
    public final ConstraintLayout root;
    /** The overlay itself (the root): attached over a screen while it is busy. */
    public final ConstraintLayout rootLayout;
    /** The overlay's message, hidden while there is none. */
    public final TextView hidden;
    /** Covers the screen under the overlay and takes its clicks. */
    public final View buttonMute;

    public ExtraRowBinding(ConstraintLayout root, TextView hidden, View buttonMute) {
        this.root = root;
        this.rootLayout = root;
        this.hidden = hidden;
        this.buttonMute = buttonMute;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExtraRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtraRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ExtraRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extra_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraRowBinding bind(@NonNull View bindingRoot) {
        return new ExtraRowBinding((ConstraintLayout) bindingRoot,
                ViewBindings.findChildViewById(bindingRoot, R.id.overlayHidden),
                ViewBindings.findChildViewById(bindingRoot, R.id.overlayMute));
    }
}
