package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.R;

/**
 * View binding for layout fragment_return_receipt (the return screen's payment-log list), built by
 * ReturnReceiptFragment.onCreateView from the views it looks up.
 */
public final class ApiClient {
    public final ConstraintLayout root;
    public final AppCompatButton btnDel;
    public final ImageView btnReceipt;
    public final FrameLayout fvaCashReceipt;
    public final RecyclerView listItems;
    public final TextView tvDay;
    public final ConstraintLayout fvaRootLayout;

    public ApiClient(ConstraintLayout root, AppCompatButton btnDel, ImageView btnReceipt, FrameLayout fvaCashReceipt,
                     RecyclerView listItems, TextView tvDay, ConstraintLayout fvaRootLayout) {
        this.root = root;
        this.btnDel = btnDel;
        this.btnReceipt = btnReceipt;
        this.fvaCashReceipt = fvaCashReceipt;
        this.listItems = listItems;
        this.tvDay = tvDay;
        this.fvaRootLayout = fvaRootLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The text shown while the list holds no payment log. */
    public TextView getEmptyText() {
        return root.findViewById(R.id.fva_empty_text);
    }
}
