package push;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout push_tab (written by hand, as the build has no view-binding generator). */
public final class PushTabBinding {
    public final ConstraintLayout root;
    public final Spinner spPushType;

    public PushTabBinding(ConstraintLayout root, Spinner spPushType) {
        this.root = root;
        this.spPushType = spPushType;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PushTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PushTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.spPushType;
            Spinner spPushType = ViewBindings.findChildViewById(bindingRoot, id);
            if (spPushType == null) {
                break missingId;
            }
            return new PushTabBinding((ConstraintLayout) bindingRoot, spPushType);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
