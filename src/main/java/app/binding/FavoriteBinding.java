/*
 * Binds the favorite layout and, through extra constructors, also serves two callers that build
 * the binding themselves: the delivery register's item tile and a confirm popup. bind requires the
 * message, name, count and price views and throws NullPointerException naming the first one
 * missing. The tile constructor puts one view in both messageText and nameText; the popup
 * constructor chains to the main one and then fills the popup fields, which stay null on every
 * other path.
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

/** View binding for layout favorite (written by hand, as the build has no view-binding generator). */
public final class FavoriteBinding {
    public final ConstraintLayout root;
    public final TextView messageText;
    public final TextView nameText;
    public final TextView countText;
    public final TextView priceText;

    public FavoriteBinding(ConstraintLayout root, TextView messageText, TextView nameText, TextView countText, TextView priceText) {
        this.root = root;
        this.messageText = messageText;
        this.nameText = nameText;
        this.countText = countText;
        this.priceText = priceText;
    }

    /** Used by OrderItemAdapter (the delivery register's item tile): its root, name, count and price. */
    public FavoriteBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3) {
        // messageText and nameText both get p1, so text written through either name shows in the
        // same view.
        this.root = p0;
        this.messageText = p1;
        this.nameText = p1;
        this.countText = p2;
        this.priceText = p3;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout root comes back for bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            // Checked in the order message, name, count, price; the first missing id is the one
            // reported.
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(bindingRoot, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(bindingRoot, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(bindingRoot, id);
            if (priceText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FavoriteBinding((ConstraintLayout) bindingRoot, messageText, nameText, countText, priceText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The confirm popup's views (FavoriteFragment); set by its constructor only. */
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView contentText;
    public ConstraintLayout favRootLayout;

    /** The confirm popup (FavoriteFragment): root, cancel and confirm buttons, the message and the root again. */
    public FavoriteBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, ConstraintLayout p4) {
        // The cast on the last null is needed: without it both five-argument constructors match
        // and the call does not compile. The cast picks the all-TextView one, so messageText
        // becomes the popup's content text and the name, count and price fields stay null.
        this(p0, p3, null, null, (TextView) null);
        this.cancelButton = p1;
        this.confirmButton = p2;
        this.contentText = p3;
        this.favRootLayout = p4;
    }
}
