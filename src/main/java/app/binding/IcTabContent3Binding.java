/*
 * Wraps an already inflated view whose one required child is the LinearLayout actionLayout. bind
 * finds that child under the root and pairs the two in a new binding; if the child is absent it
 * throws a NullPointerException naming the resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout ic_tab_content3, the admin settings "devices" tab (written by hand, as the build has no view-binding generator). */
public final class IcTabContent3Binding {
    public final View root;
    public final LinearLayout actionLayout;

    public IcTabContent3Binding(View root, LinearLayout actionLayout) {
        this.root = root;
        this.actionLayout = actionLayout;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The root is kept as a plain View with no cast, so any root view type is accepted.
     */
    @NonNull
    public static IcTabContent3Binding bind(@NonNull View bindingRoot) {
        LinearLayout actionLayout = ViewBindings.findChildViewById(bindingRoot, R.id.actionLayout);
        if (actionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + bindingRoot.getResources().getResourceName(R.id.actionLayout));
        }
        return new IcTabContent3Binding(bindingRoot, actionLayout);
    }
}
