package saletime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout sale_time_tab (written by hand, as the build has no view-binding generator). */
public final class SaleTimeTabBinding {
    public final ConstraintLayout root;
    public final Spinner spSaleTime;

    public SaleTimeTabBinding(ConstraintLayout root, Spinner spSaleTime) {
        this.root = root;
        this.spSaleTime = spSaleTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SaleTimeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaleTimeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SaleTimeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sale_time_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaleTimeTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.spSaleTime;
            Spinner spSaleTime = ViewBindings.findChildViewById(bindingRoot, id);
            if (spSaleTime == null) {
                break missingId;
            }
            return new SaleTimeTabBinding((ConstraintLayout) bindingRoot, spSaleTime);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
