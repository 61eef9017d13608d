/*
 * Builds one of three row view bindings on demand through the host activity's LayoutInflater,
 * chosen by the bindingId fixed at construction. Id 0 delegates to ResultRowBinding.inflate. Id 1
 * and every other id inflate a layout by hand, look up each child the binding needs, and throw a
 * NullPointerException naming the first child that is missing. Each invoke call inflates a fresh
 * view tree, so two calls give two independent rows.
 */
package app.ui.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellevex.unionlite.R;
import app.binding.LabelConstraintBinding;
import app.binding.ResultRowBinding;
import app.binding.TextRowBinding;

public final class BindingInflater extends Lambda implements Function0 {
    /**
     * A value of 0 selects the result row and 1 the text row; any other value, for example 2 or
     * -1, selects the subtitle row.
     */
    public final int bindingId;
    public final CustomActivity host;

    public BindingInflater(CustomActivity host, int bindingId) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.bindingId = bindingId;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (bindingId) {
            case 0: {
                LayoutInflater layoutInflater = host.getLayoutInflater();
                ResultRowBinding inflate = ResultRowBinding.inflate(layoutInflater);
                return inflate;
            }
            case 1: {
                LayoutInflater layoutInflater = host.getLayoutInflater();
                // The layout is inflated with no parent and attachToRoot false, so the row comes
                // back detached and the caller decides where to add it; with no parent, the root's
                // layout_ attributes from the XML are not applied yet.
                View inflate = layoutInflater.inflate(R.layout.popup_options_row_text, null, false);
                // id always holds the child about to be looked up, so the exception below names
                // the first one missing: if itemText is found but progressBar is absent, the
                // message names progressBar.
                int id = R.id.itemText;
                TextView text = (TextView) ViewBindings.findChildViewById(inflate, R.id.itemText);
                if (text != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                    if (progressBar != null) {
                        // The progress bar must exist, but only the root and the text view go into
                        // TextRowBinding, with the root passed twice.
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        return new TextRowBinding(root, text, root);
                    }
                }
                // Reached when either lookup returns null; getResourceName turns id into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            default: {
                LayoutInflater layoutInflater = host.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.popup_subtitles_row, null, false);
                // Seven children are looked up in order, from bottomBar through subtitleStatus,
                // and all of them must be present, although only bottomBar and the root are passed
                // to LabelConstraintBinding.
                int id = R.id.bottomBar;
                TextView bottomBar = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottomBar);
                if (bottomBar != null) {
                    id = R.id.deleteSubtitle;
                    ImageView deleteSubtitle = (ImageView) ViewBindings.findChildViewById(inflate, R.id.deleteSubtitle);
                    if (deleteSubtitle != null) {
                        id = R.id.itemContent;
                        ConstraintLayout itemContent = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.itemContent);
                        if (itemContent != null) {
                            id = R.id.subtitleBytes;
                            TextView subtitleBytes = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitleBytes);
                            if (subtitleBytes != null) {
                                id = R.id.subtitleLabel;
                                TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitleLabel);
                                if (subtitleLabel != null) {
                                    // The root is cast before subtitleSource is looked up, so a
                                    // root that is not a ConstraintLayout fails here with
                                    // ClassCastException instead of the missing-view exception.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    id = R.id.subtitleSource;
                                    TextView subtitleSource = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitleSource);
                                    if (subtitleSource != null) {
                                        id = R.id.subtitleStatus;
                                        // subtitleStatus only needs to be some View, so it is not
                                        // cast.
                                        View subtitleStatus = ViewBindings.findChildViewById(inflate, R.id.subtitleStatus);
                                        if (subtitleStatus != null) {
                                            return new LabelConstraintBinding(bottomBar, root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the text row, the message names whichever of the seven lookups returned
                // null first.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
        }
    }
}
