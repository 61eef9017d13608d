/*
 * Binds the table_order layout's twenty-one child views and its nested move panel, and also serves
 * as a CustomerSearchBinding by passing its root and item list up to that superclass. The inflate
 * overloads all reach bind, which looks each view up in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. A second constructor takes the views in the
 * table screen's own order and forwards them to the first. getMemberBinding lazily exposes the
 * move panel's root as a MemberBinding, cached after the first call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout table_order (written by hand, as the build has no view-binding generator). */
public final class TableOrderBinding extends app.binding.CustomerSearchBinding {
    public final ConstraintLayout root;
    public final View rootLayout;
    public final FrameLayout orderContainer;
    /**
     * This is a nested binding rather than a view; its panelRoot is what getMemberBinding hands
     * out.
     */
    public final MovePanelBinding movePanel;
    public final View menuButton;
    public final TextView orderActionButton;
    public final TextView orderSubActionButton;
    public final TextView checkActionButton;
    public final View paymentArea;
    public final TextView headerActionText;
    public final TextView headerOptionText;
    public final View closeView;
    public final ImageView toolImage;
    public final TextView paymentButton;
    public final RecyclerView floorRecycler;
    public final RecyclerView tableRecycler;
    public final RecyclerView itemRecycler;
    public final View emptyView;
    public final TextView tableNameText;
    public final TextView orderTimeText;
    public final TextView customerCountText;
    public final TextView headerStatusText;
    public final TextView headerInfoText;

    public TableOrderBinding(ConstraintLayout root, View rootLayout, FrameLayout orderContainer, MovePanelBinding movePanel, View menuButton, TextView orderActionButton, TextView orderSubActionButton, TextView checkActionButton, View paymentArea, TextView headerActionText, TextView headerOptionText, View closeView, ImageView toolImage, TextView paymentButton, RecyclerView floorRecycler, RecyclerView tableRecycler, RecyclerView itemRecycler, View emptyView, TextView tableNameText, TextView orderTimeText, TextView customerCountText, TextView headerStatusText, TextView headerInfoText) {
        // Only root and itemRecycler reach the superclass, and every other superclass argument is
        // null. Any superclass member fed from those slots is therefore null for this binding.
        super(root, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, itemRecycler, null, null, null, null);
        this.root = root;
        this.rootLayout = rootLayout;
        this.orderContainer = orderContainer;
        this.movePanel = movePanel;
        this.menuButton = menuButton;
        this.orderActionButton = orderActionButton;
        this.orderSubActionButton = orderSubActionButton;
        this.checkActionButton = checkActionButton;
        this.paymentArea = paymentArea;
        this.headerActionText = headerActionText;
        this.headerOptionText = headerOptionText;
        this.closeView = closeView;
        this.toolImage = toolImage;
        this.paymentButton = paymentButton;
        this.floorRecycler = floorRecycler;
        this.tableRecycler = tableRecycler;
        this.itemRecycler = itemRecycler;
        this.emptyView = emptyView;
        this.tableNameText = tableNameText;
        this.orderTimeText = orderTimeText;
        this.customerCountText = customerCountText;
        this.headerStatusText = headerStatusText;
        this.headerInfoText = headerInfoText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TableOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TableOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout params. Attaching
        // is done by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.table_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableOrderBinding bind(@NonNull View bindingRoot) {
        // id is declared outside the labeled block and set before each lookup. After any break it
        // therefore still holds the ID that was not found, and the code after the block turns that
        // ID into the exception message.
        int id;
        // Breaking out of missingId skips the return, so leaving the block means a required view
        // was absent. Lookups run in a fixed order, so only the first missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.rootLayout;
            View rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.orderContainer;
            // findChildViewById searches the root's children, not the root itself. Its generic
            // result is cast to the local's declared type, so a view of another class under this
            // ID fails with ClassCastException rather than returning null.
            FrameLayout orderContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderContainer == null) {
                break missingId;
            }
            id = R.id.movePanel;
            View movePanelView = ViewBindings.findChildViewById(bindingRoot, id);
            if (movePanelView == null) {
                break missingId;
            }
            // The panel is wrapped as soon as it is found, before the remaining lookups.
            // MovePanelBinding.bind casts it to ConstraintLayout and sets both root and panelRoot
            // to it, leaving the panel's other view fields null.
            MovePanelBinding movePanel = MovePanelBinding.bind(movePanelView);
            id = R.id.menuButton;
            View menuButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.orderActionButton;
            TextView orderActionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderActionButton == null) {
                break missingId;
            }
            id = R.id.orderSubActionButton;
            TextView orderSubActionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderSubActionButton == null) {
                break missingId;
            }
            id = R.id.checkActionButton;
            TextView checkActionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (checkActionButton == null) {
                break missingId;
            }
            id = R.id.paymentArea;
            View paymentArea = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentArea == null) {
                break missingId;
            }
            id = R.id.headerActionText;
            TextView headerActionText = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerActionText == null) {
                break missingId;
            }
            id = R.id.headerOptionText;
            TextView headerOptionText = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerOptionText == null) {
                break missingId;
            }
            id = R.id.closeView;
            View closeView = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.toolImage;
            ImageView toolImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (toolImage == null) {
                break missingId;
            }
            id = R.id.paymentButton;
            TextView paymentButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentButton == null) {
                break missingId;
            }
            id = R.id.floorRecycler;
            RecyclerView floorRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (floorRecycler == null) {
                break missingId;
            }
            id = R.id.tableRecycler;
            RecyclerView tableRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (tableRecycler == null) {
                break missingId;
            }
            id = R.id.itemRecycler;
            // Besides filling its own field, this list is the one child view also handed to the
            // superclass constructor.
            RecyclerView itemRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemRecycler == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.tableNameText;
            TextView tableNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (tableNameText == null) {
                break missingId;
            }
            id = R.id.orderTimeText;
            TextView orderTimeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderTimeText == null) {
                break missingId;
            }
            id = R.id.customerCountText;
            TextView customerCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerCountText == null) {
                break missingId;
            }
            id = R.id.headerStatusText;
            TextView headerStatusText = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerStatusText == null) {
                break missingId;
            }
            id = R.id.headerInfoText;
            TextView headerInfoText = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerInfoText == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The argument order here follows the
            // canonical constructor, not the lookup order above.
            return new TableOrderBinding((ConstraintLayout) bindingRoot, rootLayout, orderContainer, movePanel, menuButton, orderActionButton, orderSubActionButton, checkActionButton, paymentArea, headerActionText, headerOptionText, closeView, toolImage, paymentButton, floorRecycler, tableRecycler, itemRecycler, emptyView, tableNameText, orderTimeText, customerCountText, headerStatusText, headerInfoText);
        }
        // getResourceName gives the full package:type/entry name. For example, a layout that has
        // every earlier view but lacks headerInfoText ends here with id set to R.id.headerInfoText
        // and a message ending in id/headerInfoText.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The guest-count text (the same view as customerCountText). */
    public TextView getTableOrdernumValue() {
        return customerCountText;
    }

    /**
     * The form the table screen (TableOrderFragment) builds it in: its views in the order it looks
     * them up (menu and tool icons, header texts, the floor/table/item lists, the table's texts,
     * the order buttons, the payment area and button, the close view, the empty line), then the
     * root again and the move/join panel.
     */
    public TableOrderBinding(ConstraintLayout root, FrameLayout orderContainer, ImageView menuButton, TextView headerActionText, TextView headerOptionText, ImageView toolImage, RecyclerView floorRecycler, RecyclerView tableRecycler, RecyclerView itemRecycler, TextView tableNameText, TextView orderTimeText, TextView customerCountText, TextView headerStatusText, TextView headerInfoText, TextView orderActionButton, TextView orderSubActionButton, TextView checkActionButton, TextView paymentArea, TextView paymentButton, TextView closeView, View emptyView, ConstraintLayout rootLayout, MovePanelBinding movePanel) {
        // Reorders the arguments into the canonical constructor. The narrower declared types here
        // (ImageView menu button, TextView payment area and close view, ConstraintLayout
        // rootLayout) widen into View slots, so callers of this form must pass views of those
        // classes.
        this(root, rootLayout, orderContainer, movePanel, menuButton, orderActionButton, orderSubActionButton, checkActionButton, paymentArea, headerActionText, headerOptionText, closeView, toolImage, paymentButton, floorRecycler, tableRecycler, itemRecycler, emptyView, tableNameText, orderTimeText, customerCountText, headerStatusText, headerInfoText);
    }

    /**
     * Stays null until the first getMemberBinding call, then is kept for the binding's lifetime.
     */
    private app.binding.MemberBinding memberBinding;

    /** The move/join panel under the name the table actions (TableActionListener) read it by: its root is the panel. */
    public app.binding.MemberBinding getMemberBinding() {
        // Created only once, and later calls return the cached object. Its root therefore reflects
        // movePanel.panelRoot as it stood on the first call, so a hand-filled MovePanelBinding
        // needs panelRoot set before then, and movePanel itself must be non-null here.
        if (memberBinding == null) {
            memberBinding = new app.binding.MemberBinding();
            memberBinding.root = movePanel.panelRoot;
        }
        return memberBinding;
    }
}
