package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout main_pos (written by hand, as the build has no view-binding generator). */
public final class MainPosBinding {
    public final ConstraintLayout root;
    public final KeypadBinding keypad;

    public MainPosBinding(ConstraintLayout root, KeypadBinding keypad) {
        this.root = root;
        this.keypad = keypad;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainPosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MainPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_pos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPosBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.keypad;
            View keypadView = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypadView == null) {
                break missingId;
            }
            KeypadBinding keypad = KeypadBinding.bind(keypadView);
            return new MainPosBinding((ConstraintLayout) bindingRoot, keypad);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
