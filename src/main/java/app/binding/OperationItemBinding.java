/*
 * Binds one operation row. bind looks up eight child views by id under a ConstraintLayout root and
 * throws if any is absent. A second constructor lets a caller hand in views it has already found,
 * including the update-time text that bind never looks up. All inflate overloads funnel into the
 * three-argument form, which inflates detached and then attaches only on request, so bind always
 * runs on the new root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout operation_item (written by hand, as the build has no view-binding generator). */
public final class OperationItemBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView posAmountText;
    public final TextView messageText;
    public final TextView statusText;
    public final View cancelButton;
    public final View saleButton;
    public final View confirmButton;
    public final View detailView;
    /** The operation's last update time (the tenth view HistoryAdapter passes). */
    public TextView updatedTimeText;

    /**
     * Used by bind. updatedTimeText is set only by the ten-view constructor, so rows built through
     * bind or inflate leave it null and callers must check it before setting text.
     */
    public OperationItemBinding(ConstraintLayout root, TextView titleText, TextView posAmountText, TextView messageText, TextView statusText, View cancelButton, View saleButton, View confirmButton, View detailView) {
        this.root = root;
        this.titleText = titleText;
        this.posAmountText = posAmountText;
        this.messageText = messageText;
        this.statusText = statusText;
        this.cancelButton = cancelButton;
        this.saleButton = saleButton;
        this.confirmButton = confirmButton;
        this.detailView = detailView;
    }

    /** Used by HistoryAdapter: views passed in the order it looks them up. */
    public OperationItemBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, TextView p7, TextView p8, TextView p9) {
        this.root = p0;
        this.titleText = p1;
        this.posAmountText = p2;
        this.messageText = p3;
        this.statusText = p4;
        // In this form cancel, sale and confirm are TextViews, but they are stored in View fields,
        // so callers must cast them to set their text.
        this.cancelButton = p5;
        this.saleButton = p6;
        this.confirmButton = p7;
        this.detailView = p8;
        this.updatedTimeText = p9;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OperationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OperationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OperationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so parent still
        // supplies layout params but attaching happens only on request. attachToParent true
        // requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.operation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OperationItemBinding bind(@NonNull View bindingRoot) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // The labeled block works as an early exit: each null lookup breaks out to the error path
        // below, and the return runs only when all eight views were found.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.posAmountText;
            TextView posAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (posAmountText == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(bindingRoot, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(bindingRoot, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            View cancelButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.saleButton;
            View saleButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            View confirmButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.detailView;
            View detailView = ViewBindings.findChildViewById(bindingRoot, id);
            if (detailView == null) {
                break missingId;
            }
            // The cast assumes the layout's top view is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new OperationItemBinding((ConstraintLayout) bindingRoot, titleText, posAmountText, messageText, statusText, cancelButton, saleButton, confirmButton, detailView);
        }
        // getResourceName turns the numeric id into its resource name for the message, so a
        // missing statusText, for example, is reported by name rather than as a bare integer.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
