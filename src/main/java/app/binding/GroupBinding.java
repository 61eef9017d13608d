/*
 * Holds the views of one row or list layout in one shared set of fields, which several adapters
 * and screens fill each in their own way. bind either wraps a root that is itself a RecyclerView
 * or finds all 27 named children under the root, failing on the first absent one. The other
 * constructors take views directly and put each into one or more fields, leaving null every field
 * their layout lacks. Which fields can be read therefore depends on the constructor that built the
 * object. nameText and imageView are the only fields that can be reassigned later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout group (written by hand, as the build has no view-binding generator). */
public final class GroupBinding {
    /**
     * Declared as View so every constructor can store its own root type: ConstraintLayout,
     * LinearLayout, ScrollView or RecyclerView.
     */
    public final View root;
    public final ConstraintLayout viewRootLayout;
    public final TextView groupName;
    public final ImageView expandButton;
    public final TextView groupPriceText;
    public final TextView divider;
    public final View clMenuBack;
    public final View selectedIndicator;
    public final ConstraintLayout flRootLayout;
    public final TextView tableText;
    public final ImageView tableImage;
    public final TextView infoText;
    public final TextView flagText;
    public final View selectedLayer;
    public final View emptyTable;
    public final View cellLayout;
    public final View groupView;
    public final ConstraintLayout oigaRootLayout;
    public final ImageView markIcon;
    public final TextView subTitle;
    public final TextView separator;
    public final View selectionLine;
    public final View extraView;
    public final View clickArea;
    public final View rootView;
    public final View actionView;
    public final RecyclerView recyclerView;
    public final View textView;
    /** The memo row's text (ListItemAdapter 0): the same view as groupName. */
    public View nameText;
    /** The table cell's image (ItemAdapter tables: the clickable part). */
    public ImageView imageView;

    /**
     * Stores each argument in the field of the same name. It never sets nameText or imageView, so
     * both stay null after bind and after the RecyclerView constructor.
     */
    public GroupBinding(View root, ConstraintLayout viewRootLayout, TextView groupName, ImageView expandButton, TextView groupPriceText, TextView divider, View clMenuBack, View selectedIndicator, ConstraintLayout flRootLayout, TextView tableText, ImageView tableImage, TextView infoText, TextView flagText, View selectedLayer, View emptyTable, View cellLayout, View groupView, ConstraintLayout oigaRootLayout, ImageView markIcon, TextView subTitle, TextView separator, View selectionLine, View extraView, View clickArea, View rootView, View actionView, RecyclerView recyclerView, View textView) {
        this.root = root;
        this.viewRootLayout = viewRootLayout;
        this.groupName = groupName;
        this.expandButton = expandButton;
        this.groupPriceText = groupPriceText;
        this.divider = divider;
        this.clMenuBack = clMenuBack;
        this.selectedIndicator = selectedIndicator;
        this.flRootLayout = flRootLayout;
        this.tableText = tableText;
        this.tableImage = tableImage;
        this.infoText = infoText;
        this.flagText = flagText;
        this.selectedLayer = selectedLayer;
        this.emptyTable = emptyTable;
        this.cellLayout = cellLayout;
        this.groupView = groupView;
        this.oigaRootLayout = oigaRootLayout;
        this.markIcon = markIcon;
        this.subTitle = subTitle;
        this.separator = separator;
        this.selectionLine = selectionLine;
        this.extraView = extraView;
        this.clickArea = clickArea;
        this.rootView = rootView;
        this.actionView = actionView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /** Used by SaleItemAdapter: views passed in the order it looks them up. */
    public GroupBinding(ConstraintLayout p0, ConstraintLayout p1, TextView p2, TextView p3, ImageView p4, TextView p5, View p6, View p7, ConstraintLayout p8) {
        this.root = p0;
        this.viewRootLayout = p1;
        this.groupName = p2;
        // p4 is stored as expandButton and p3 below as groupPriceText, the reverse of their
        // argument order.
        this.expandButton = p4;
        this.groupPriceText = p3;
        this.divider = p5;
        this.clMenuBack = p6;
        this.selectedIndicator = p7;
        this.flRootLayout = p8;
        // From here on the table-cell, kiosk-tab and list fields stay null, so reading them from a
        // sale-row binding gives null.
        this.tableText = null;
        this.tableImage = null;
        this.infoText = null;
        this.flagText = null;
        this.selectedLayer = null;
        this.emptyTable = null;
        this.cellLayout = null;
        this.groupView = null;
        this.oigaRootLayout = null;
        this.markIcon = null;
        this.subTitle = null;
        this.separator = null;
        this.selectionLine = null;
        this.extraView = null;
        this.clickArea = null;
        this.rootView = p0; // the sale screen's group row (SaleItemAdapter): the whole row is its holder's view and takes the click
        // actionView is the row root as well, so root, rootView and actionView are one view here.
        this.actionView = p0;
        this.recyclerView = null;
        this.textView = null;
    }

    /** Used by ItemAdapter (the floor cells of the table screen): views passed in the order it looks them up. */
    public GroupBinding(ConstraintLayout p0, ConstraintLayout p1, ConstraintLayout p2, TextView p3, TextView p4, ImageView p5, TextView p6, View p7, View p8) {
        // p5 fills imageView, expandButton and tableImage, so all three refer to the same image.
        this.imageView = p5;
        this.root = p0;
        this.viewRootLayout = p1;
        // Several views fill two or three fields. p3 is groupName, infoText and cellLayout; p4 is
        // groupPriceText and tableText; p6 is divider and flagText; p7 is clMenuBack and
        // emptyTable; p8 is selectedIndicator and selectedLayer. The group names and the table
        // names therefore reach the same views.
        this.groupName = p3;
        this.expandButton = p5;
        this.groupPriceText = p4;
        this.divider = p6;
        this.clMenuBack = p7;
        this.selectedIndicator = p8;
        // p2, the third layout argument, becomes flRootLayout.
        this.flRootLayout = p2;
        this.tableText = p4;
        this.tableImage = p5;
        this.infoText = p3;
        this.flagText = p6;
        this.selectedLayer = p8;
        this.emptyTable = p7;
        this.cellLayout = p3;
        // The kiosk, sale-row and list fields stay null for a table cell.
        this.groupView = null;
        this.oigaRootLayout = null;
        this.markIcon = null;
        this.subTitle = null;
        this.separator = null;
        this.selectionLine = null;
        this.extraView = null;
        this.clickArea = null;
        this.rootView = null;
        this.actionView = null;
        this.recyclerView = null;
        this.textView = null;
    }

    /**
     * Used by ProductListAdapter (the kiosk's group tabs, OigaViewHolder): views passed in the order
     * it looks them up. The tab, the root (p6), is sized and takes the click; p4 is the mark, p3 the
     * subtitle, p5 the separator, p7 the extra view and p8 the selected tab's line.
     */
    public GroupBinding(ConstraintLayout p0, ConstraintLayout p1, TextView p2, TextView p3, ImageView p4, TextView p5, ConstraintLayout p6, View p7, View p8) {
        this.root = p0;
        this.viewRootLayout = p1;
        // p3 and p4 again land in groupPriceText and expandButton. The kiosk fields below
        // (subTitle, markIcon, separator, extraView, selectionLine) point at the same views as
        // groupPriceText, expandButton, divider, clMenuBack and selectedIndicator.
        this.groupName = p2;
        this.expandButton = p4;
        this.groupPriceText = p3;
        this.divider = p5;
        this.clMenuBack = p7;
        this.selectedIndicator = p8;
        this.flRootLayout = p6;
        this.tableText = null;
        this.tableImage = null;
        this.infoText = null;
        this.flagText = null;
        this.selectedLayer = null;
        this.emptyTable = null;
        this.cellLayout = null;
        this.groupView = null;
        // p6 fills flRootLayout, oigaRootLayout and clickArea alike.
        this.oigaRootLayout = p6;
        this.markIcon = p4;
        this.subTitle = p3;
        this.separator = p5;
        this.selectionLine = p8;
        this.extraView = p7;
        this.clickArea = p6;
        this.rootView = null;
        this.actionView = null;
        this.recyclerView = null;
        this.textView = null;
    }

    /** Used by ListItemAdapter: views passed in the order it looks them up. */
    /** ListItemAdapter memo row: the form number the adapter passes picks no view. */
    public GroupBinding(LinearLayout p0, int form, TextView p2) {
        // form is never read. Delegating with null leaves clMenuBack null, so this binding has
        // only root, groupName and nameText set.
        this(p0, (View) null, p2);
    }

    public GroupBinding(LinearLayout p0, View p1, TextView p2) {
        // p2 goes to both nameText and groupName; p1 becomes clMenuBack and is null when reached
        // through the form constructor.
        this.nameText = p2;
        this.root = p0;
        this.viewRootLayout = null;
        this.groupName = p2;
        this.expandButton = null;
        this.groupPriceText = null;
        this.divider = null;
        this.clMenuBack = p1;
        this.selectedIndicator = null;
        this.flRootLayout = null;
        this.tableText = null;
        this.tableImage = null;
        this.infoText = null;
        this.flagText = null;
        this.selectedLayer = null;
        this.emptyTable = null;
        this.cellLayout = null;
        this.groupView = null;
        this.oigaRootLayout = null;
        this.markIcon = null;
        this.subTitle = null;
        this.separator = null;
        this.selectionLine = null;
        this.extraView = null;
        this.clickArea = null;
        this.rootView = null;
        this.actionView = null;
        this.recyclerView = null;
        this.textView = null;
    }

    /** Used by PrintListFragment (layout g784_print_list_fragment): the printer list and its close text. */
    public GroupBinding(ScrollView p0, RecyclerView p1, TextView p2) {
        // Only root, recyclerView and textView are set; nameText and imageView keep their default
        // null.
        this.root = p0;
        this.viewRootLayout = null;
        this.groupName = null;
        this.expandButton = null;
        this.groupPriceText = null;
        this.divider = null;
        this.clMenuBack = null;
        this.selectedIndicator = null;
        this.flRootLayout = null;
        this.tableText = null;
        this.tableImage = null;
        this.infoText = null;
        this.flagText = null;
        this.selectedLayer = null;
        this.emptyTable = null;
        this.cellLayout = null;
        this.groupView = null;
        this.oigaRootLayout = null;
        this.markIcon = null;
        this.subTitle = null;
        this.separator = null;
        this.selectionLine = null;
        this.extraView = null;
        this.clickArea = null;
        this.rootView = null;
        this.actionView = null;
        this.recyclerView = p1;
        this.textView = p2;
    }

    @NonNull
    public View getRoot() {
        // Returns whichever root the constructor stored; a caller needing the layout type has to
        // cast it, and the right type depends on the constructor that built this binding.
        return root;
    }

    @NonNull
    public static GroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static GroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the root is added at most once, by hand. attachToParent
        // true needs a non-null parent, as addView is called on it.
        View root = inflater.inflate(R.layout.group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupBinding bind(@NonNull View bindingRoot) {
        // A root that is itself a RecyclerView has no children to look up. It becomes both root
        // and recyclerView through the last constructor, and 0 fills that constructor's unread
        // count argument.
        if (bindingRoot instanceof RecyclerView) {
            return new GroupBinding((RecyclerView) bindingRoot, 0, (RecyclerView) bindingRoot);
        }
        int id;
        // From here all 27 ids are required, and a layout lacking even one ends in the exception
        // below.
        missingId: {
            id = R.id.viewRootLayout;
            ConstraintLayout viewRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (viewRootLayout == null) {
                break missingId;
            }
            id = R.id.groupName;
            TextView groupName = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupName == null) {
                break missingId;
            }
            id = R.id.expandButton;
            ImageView expandButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (expandButton == null) {
                break missingId;
            }
            id = R.id.groupPriceText;
            TextView groupPriceText = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupPriceText == null) {
                break missingId;
            }
            id = R.id.divider;
            TextView divider = ViewBindings.findChildViewById(bindingRoot, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.clMenuBack;
            View clMenuBack = ViewBindings.findChildViewById(bindingRoot, id);
            if (clMenuBack == null) {
                break missingId;
            }
            id = R.id.selectedIndicator;
            View selectedIndicator = ViewBindings.findChildViewById(bindingRoot, id);
            if (selectedIndicator == null) {
                break missingId;
            }
            id = R.id.flRootLayout;
            ConstraintLayout flRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (flRootLayout == null) {
                break missingId;
            }
            id = R.id.tableText;
            TextView tableText = ViewBindings.findChildViewById(bindingRoot, id);
            if (tableText == null) {
                break missingId;
            }
            id = R.id.tableImage;
            ImageView tableImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (tableImage == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(bindingRoot, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.flagText;
            TextView flagText = ViewBindings.findChildViewById(bindingRoot, id);
            if (flagText == null) {
                break missingId;
            }
            id = R.id.selectedLayer;
            View selectedLayer = ViewBindings.findChildViewById(bindingRoot, id);
            if (selectedLayer == null) {
                break missingId;
            }
            id = R.id.emptyTable;
            View emptyTable = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyTable == null) {
                break missingId;
            }
            id = R.id.cellLayout;
            View cellLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (cellLayout == null) {
                break missingId;
            }
            id = R.id.groupView;
            View groupView = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupView == null) {
                break missingId;
            }
            id = R.id.oigaRootLayout;
            ConstraintLayout oigaRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (oigaRootLayout == null) {
                break missingId;
            }
            id = R.id.markIcon;
            ImageView markIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (markIcon == null) {
                break missingId;
            }
            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.separator;
            TextView separator = ViewBindings.findChildViewById(bindingRoot, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.selectionLine;
            View selectionLine = ViewBindings.findChildViewById(bindingRoot, id);
            if (selectionLine == null) {
                break missingId;
            }
            id = R.id.extraView;
            View extraView = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.clickArea;
            View clickArea = ViewBindings.findChildViewById(bindingRoot, id);
            if (clickArea == null) {
                break missingId;
            }
            id = R.id.rootView;
            View rootView = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootView == null) {
                break missingId;
            }
            id = R.id.actionView;
            View actionView = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.textView;
            View textView = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView == null) {
                break missingId;
            }
            // bindingRoot is stored as root without a cast, so any View type is accepted once all
            // children are found.
            return new GroupBinding(bindingRoot, viewRootLayout, groupName, expandButton, groupPriceText, divider, clMenuBack, selectedIndicator, flRootLayout, tableText, tableImage, infoText, flagText, selectedLayer, emptyTable, cellLayout, groupView, oigaRootLayout, markIcon, subTitle, separator, selectionLine, extraView, clickArea, rootView, actionView, recyclerView, textView);
        }
        // getResourceName turns the first missing id into a package:type/entry string. For
        // example, with viewRootLayout present but groupName absent, the message names groupName,
        // as the lookups stop at the first gap.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** Used by FragDeliveryList (layout layout_list): the delivery list; the form number picks no view. */
    public GroupBinding(ConstraintLayout p0, int form, RecyclerView content) {
        // form is never read. Only root and recyclerView are set; nameText is cleared explicitly,
        // and imageView keeps its default null.
        this.nameText = null;
        this.root = p0;
        this.viewRootLayout = null;
        this.groupName = null;
        this.expandButton = null;
        this.groupPriceText = null;
        this.divider = null;
        this.clMenuBack = null;
        this.selectedIndicator = null;
        this.flRootLayout = null;
        this.tableText = null;
        this.tableImage = null;
        this.infoText = null;
        this.flagText = null;
        this.selectedLayer = null;
        this.emptyTable = null;
        this.cellLayout = null;
        this.groupView = null;
        this.oigaRootLayout = null;
        this.markIcon = null;
        this.subTitle = null;
        this.separator = null;
        this.selectionLine = null;
        this.extraView = null;
        this.clickArea = null;
        this.rootView = null;
        this.actionView = null;
        this.recyclerView = content;
        this.textView = null;
    }

    /** The delivery list (the same view as recyclerView). */
    public RecyclerView getContent() {
        // Returns the recyclerView field, so it is null for every constructor that leaves that
        // field unset, such as the sale-row and table-cell ones.
        return recyclerView;
    }

    /** The binding of layout group: the layout is the list itself (root and recyclerView are the same view). */
    public GroupBinding(RecyclerView p0, int viewCount, RecyclerView p1) {
        // Calls the 28-argument constructor with p0 first and p1 twenty-seventh, in the
        // recyclerView slot. viewCount is not read, and every other field, nameText and imageView
        // included, is null.
        this(p0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, p1, null);
    }
}
