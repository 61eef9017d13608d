package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout customer_search (written by hand, as the build has no view-binding generator). */
public final class CustomerSearchBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final EditText phoneEdit;
    public final TextView resultText;
    public final TextView prefixText;
    public final EditText searchInput;

    public CustomerSearchBinding(ConstraintLayout root, RecyclerView recyclerView, EditText phoneEdit, TextView resultText, TextView prefixText, EditText searchInput) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.phoneEdit = phoneEdit;
        this.resultText = resultText;
        this.prefixText = prefixText;
        this.searchInput = searchInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerSearchBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.phoneEdit;
            EditText phoneEdit = ViewBindings.findChildViewById(bindingRoot, id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(bindingRoot, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.prefixText;
            TextView prefixText = ViewBindings.findChildViewById(bindingRoot, id);
            if (prefixText == null) {
                break missingId;
            }
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchInput == null) {
                break missingId;
            }
            return new CustomerSearchBinding((ConstraintLayout) bindingRoot, recyclerView, phoneEdit, resultText, prefixText, searchInput);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
