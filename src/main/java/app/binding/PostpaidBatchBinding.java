/*
 * Builds a typed holder for the postpaid_batch layout: inflate creates the view tree and passes it
 * to bind, which looks up the three radio buttons by id. bind either returns a binding holding
 * them with the root or throws, naming the first id it could not find. The fields are final and
 * public, so callers read the views directly after one inflate or bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout postpaid_batch (written by hand, as the build has no view-binding generator). */
/** Also the base of the item-position editor's binding (EditItemPositionBinding), whose radios are the same three choices. */
public class PostpaidBatchBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout, so the layout's root must be that
     * class or bind throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final RadioButton zeroMenusRadio;
    public final RadioButton oneMenuRadio;
    public final RadioButton twoMenusRadio;

    /**
     * Stores the references without checks; bind runs every null check before it calls this, so a
     * binding built any other way carries no such guarantee.
     */
    public PostpaidBatchBinding(ConstraintLayout root, RadioButton zeroMenusRadio, RadioButton oneMenuRadio, RadioButton twoMenusRadio) {
        this.root = root;
        this.zeroMenusRadio = zeroMenusRadio;
        this.oneMenuRadio = oneMenuRadio;
        this.twoMenusRadio = twoMenusRadio;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PostpaidBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostpaidBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PostpaidBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only for its layout params, and addView below does
        // the attaching, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.postpaid_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostpaidBatchBinding bind(@NonNull View bindingRoot) {
        int id;
        // Each step sets id before its lookup, so after a break id names the view that was
        // missing; with all three radios absent, only zeroMenusRadio is reported.
        missingId: {
            id = R.id.zeroMenusRadio;
            RadioButton zeroMenusRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (zeroMenusRadio == null) {
                break missingId;
            }
            id = R.id.oneMenuRadio;
            RadioButton oneMenuRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (oneMenuRadio == null) {
                break missingId;
            }
            id = R.id.twoMenusRadio;
            RadioButton twoMenusRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (twoMenusRadio == null) {
                break missingId;
            }
            return new PostpaidBatchBinding((ConstraintLayout) bindingRoot, zeroMenusRadio, oneMenuRadio, twoMenusRadio);
        }
        // getResourceName turns the int id into its package:id/name form for the exception
        // message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
