/*
 * Binds the scan layout. inflate creates the tree, and bind looks up five required child views by
 * ID in a fixed order. bind throws NullPointerException with the resource name of the first view
 * that is absent. The scanner view is exposed twice, as barcodeScanner and barcodeView, so both
 * names refer to the same object whichever constructor built the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tellevex.unionlite.R;

/** View binding for layout scan (written by hand, as the build has no view-binding generator). */
public final class ScanBinding {
    public final ConstraintLayout root;
    public final DecoratedBarcodeView barcodeScanner;
    public final View backButton;
    public final View torchButton;
    public final View retryButton;
    public final ConstraintLayout rootLayout;
    /** The scanner view (the same view as barcodeScanner, as the camera-switch handlers name it). */
    public final DecoratedBarcodeView barcodeView;

    /**
     * Parameters follow the field order, and bind passes them in this order.
     */
    public ScanBinding(ConstraintLayout root, DecoratedBarcodeView barcodeScanner, View backButton, View torchButton, View retryButton, ConstraintLayout rootLayout) {
        this.root = root;
        this.barcodeScanner = barcodeScanner;
        this.backButton = backButton;
        this.torchButton = torchButton;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.barcodeView = this.barcodeScanner;
    }

    /** Used by BindingFactory: views passed in the order it looks them up. */
    public ScanBinding(ConstraintLayout p0, ImageView p1, ImageView p2, ConstraintLayout p3, View p4, DecoratedBarcodeView p5) {
        // The parameter order differs from the fields: p1 is back, p2 torch, p3 rootLayout, p4
        // retry and p5 scanner. Swapping two arguments of the same type still compiles but wires
        // the wrong view.
        this.root = p0;
        this.barcodeScanner = p5;
        this.backButton = p1;
        this.torchButton = p2;
        this.retryButton = p4;
        this.rootLayout = p3;
        this.barcodeView = this.barcodeScanner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanBinding bind(@NonNull View bindingRoot) {
        // Set before each lookup, so after a break it names the view that was not found. The
        // lookups after it are skipped.
        int id;
        missingId: {
            id = R.id.barcodeScanner;
            DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(bindingRoot, id);
            if (barcodeScanner == null) {
                break missingId;
            }
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.torchButton;
            View torchButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (torchButton == null) {
                break missingId;
            }
            id = R.id.retryButton;
            View retryButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            // Looked up below the root by ID, so it is a separate view from root, which is
            // bindingRoot itself.
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            // bindingRoot must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ScanBinding((ConstraintLayout) bindingRoot, barcodeScanner, backButton, torchButton, retryButton, rootLayout);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
