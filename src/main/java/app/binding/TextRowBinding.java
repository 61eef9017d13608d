/*
 * Wraps the popup_options_row_text layout: inflate builds and optionally attaches the row, then
 * bind checks for the item text and the progress bar, failing with the missing id's resource name.
 * The row root serves as both rootLayout and contentLayout.
 */
package app.binding;

import android.widget.ProgressBar;
import com.tellevex.unionlite.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView textView;

    public TextRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    public static TextRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the row root rather than the parent; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.popup_options_row_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each child in turn; id names the one being looked up, for the exception. */
    public static TextRowBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(view, id);
            if (itemText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            // The progress bar has to be present for binding to succeed, but it is not passed to
            // the constructor, so the binding gives no access to it.
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // root is passed both as the row root and as the content layout.
            return new TextRowBinding(root, itemText, root);
        }
        // id holds whichever lookup failed: R.id.itemText if the text is missing, otherwise
        // R.id.progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
