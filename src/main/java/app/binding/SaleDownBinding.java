/*
 * Holds the views of the sale_down layout under two sets of names: the fields the download flow
 * reads (startButton, closeButton, rootView and the progress views) reuse the objects held in
 * root, okButton and touchArea. bind finds five views below the root and calls the five-view
 * constructor, which leaves every progress field null; only the ten-view constructor fills them.
 * Code that updates progressBar, percentText or the status texts therefore needs a binding built
 * by that second constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout sale_down (written by hand, as the build has no view-binding generator). */
public final class SaleDownBinding {
    public final ConstraintLayout root;
    public final View rootLayout;
    public final TextView dateLabel;
    public final View cancelButton;
    public final View okButton;
    public final View touchArea;
    /**
     * The download's names (SaleDownClickHandler, SaleDownloadLambda, SaleDownDelayedAction):
     * starting hides startButton, cancelButton and closeButton, that is every button of the
     * screen (okButton and touchArea under their other names); the progress panel, its bar, the
     * percent and the status text; rootView is the root.
     */
    public final View startButton;
    /**
     * Same object as touchArea, just as startButton is the same object as okButton, so a click
     * listener set through one name replaces the one set through the other.
     */
    public final View closeButton;
    /**
     * progressLayout through statusView are null whenever the binding comes from bind.
     */
    public final View progressLayout;
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView statusText;
    public final TextView statusView;
    public final View rootView;

    /**
     * Called by bind with the five views it found; the aliases are copied from them, and no
     * progress view is looked up.
     */
    public SaleDownBinding(ConstraintLayout root, View rootLayout, TextView dateLabel, View cancelButton, View okButton, View touchArea) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.dateLabel = dateLabel;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.touchArea = touchArea;
        this.startButton = okButton;
        this.closeButton = touchArea;
        this.progressLayout = null;
        this.progressBar = null;
        this.percentText = null;
        this.statusText = null;
        this.statusView = null;
        this.rootView = root;
    }

    /** Used by BindingFactory: views passed in the order it looks them up. */
    public SaleDownBinding(ConstraintLayout p0, TextView p1, ConstraintLayout p2, ConstraintLayout p3, TextView p4, ImageView p5, ProgressBar p6, TextView p7, TextView p8, TextView p9) {
        // Mapping: p0 is root and rootView, p1 dateLabel, p2 rootLayout, p3 cancelButton, p4
        // okButton and startButton, p5 touchArea and closeButton, p6 progressBar, p7 percentText,
        // p8 statusText, p9 statusView.
        this.root = p0;
        this.rootLayout = p2;
        this.dateLabel = p1;
        this.cancelButton = p3;
        this.okButton = p4;
        this.touchArea = p5;
        this.startButton = p4;
        this.closeButton = p5;
        // Looked up under p0 while the binding is built; findViewById returns null if p0 holds no
        // view with this id, and that null is stored as is.
        this.progressLayout = p0.findViewById(R.id.view_0274);
        this.progressBar = p6;
        this.percentText = p7;
        this.statusText = p8;
        this.statusView = p9;
        this.rootView = p0;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SaleDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaleDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SaleDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sale_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaleDownBinding bind(@NonNull View bindingRoot) {
        int id;
        // Lookup order is rootLayout, dateLabel, cancelButton, okButton, touchArea; id is
        // reassigned before each one, so the exception names the first that is absent.
        missingId: {
            id = R.id.rootLayout;
            View rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.dateLabel;
            TextView dateLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateLabel == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            View cancelButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.okButton;
            View okButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.touchArea;
            View touchArea = ViewBindings.findChildViewById(bindingRoot, id);
            if (touchArea == null) {
                break missingId;
            }
            // bindingRoot must be a ConstraintLayout for this cast to succeed.
            return new SaleDownBinding((ConstraintLayout) bindingRoot, rootLayout, dateLabel, cancelButton, okButton, touchArea);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
