package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout move_panel (written by hand, as the build has no view-binding generator). */
public final class MovePanelBinding {
    public final ConstraintLayout root;

    /**
     * The move/join panel of the table screen, filled view by view as TableOrderFragment looks them
     * up: the panel itself, its cancel and confirm texts, close icon, title, guide and description
     * texts, and the floor and table lists.
     */
    public ConstraintLayout panelRoot;
    public android.widget.TextView cancelText;
    public android.widget.ImageView closeImage;
    public android.widget.TextView titleText;
    public androidx.recyclerview.widget.RecyclerView tableRecycler;
    public android.widget.TextView confirmText;
    public android.widget.TextView guideText;
    public android.widget.TextView descriptionText;
    public androidx.recyclerview.widget.RecyclerView floorRecycler;

    public MovePanelBinding(ConstraintLayout root) {
        this.root = root;
        this.panelRoot = root;
    }

    /** An empty panel binding whose views are set one by one. */
    public MovePanelBinding() {
        this.root = null;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MovePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MovePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.move_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovePanelBinding bind(@NonNull View bindingRoot) {
        return new MovePanelBinding((ConstraintLayout) bindingRoot);
    }
}
