/*
 * Holds references to views from several screens under one type. bind builds a full binding from a
 * layout that must contain all 33 ids. Overloaded constructors build partial bindings, each
 * filling the fields its screen uses (sometimes the same view under two names) and leaving the
 * rest null. inflate picks the layout by overload and then binds it, while bindTableNameForm uses
 * plain findViewById lookups instead. Three constructors call show to make the views they receive
 * visible, and the id getters search from root on every call rather than caching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellevex.unionlite.R;

/** View binding for layout activity_timeout (written by hand, as the build has no view-binding generator). */
public final class ActivityTimeoutBinding {
    /**
     * Top of the bound hierarchy and the starting point of every id getter below, so those getters
     * throw NullPointerException for a binding built with a null root.
     */
    public final ConstraintLayout root;
    public final RecyclerView rv;
    public final ImageView buttonClose;
    /** buttonClose by the name the payment screens' header uses. */
    public final ImageView closeButton;
    public final TextView wrapDetail;
    public final ConstraintLayout fhiRootLayout;
    public final TextView noData;
    public final TextView tvTimeoutTitle;
    public final Button btnTimeoutCancel;
    public final Button btnTimeoutConfirm;
    /**
     * Typed View, which lets the LottieBinding constructor store its animation view here and the
     * benefits constructor a ConstraintLayout.
     */
    public final View bfRootLayout;
    public final ConstraintLayout itemRoot;
    public final ConstraintLayout kiaRootLayout;
    public final ShapeableImageView thumbnail;
    public final TextView itemName;
    public final TextView itemPrice;
    /**
     * Most constructors set this to root, but the SalesDetailAdapter constructor stores p2 here
     * and bind stores the child found under the rootLayout id.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;

    /** The payment wait panel's names (LottieBinding): the panel, its animation and its content box. */
    public ConstraintLayout overlayLayout;
    /**
     * These three are not final: only the LottieBinding constructor assigns them, and every other
     * constructor leaves them null.
     */
    public LottieAnimationView lottieView;
    public ConstraintLayout animatedLayout;
    public final TextView nameView;
    public final TextView valueView;
    public final ConstraintLayout container;
    public final TextView label;
    public final ImageView imageOn;
    public final ImageView imageOff;
    /** The table-name form's clear icon (imageOff), as the table name watcher (TextChangeListener 8) names it. */
    public View s;
    public final EditText nameInput;
    public final ConstraintLayout panel;
    public final View closeImage;
    public final View titleView;
    public final ConstraintLayout contentLayout;
    public final View confirmView;
    public final View ctsRootLayout;
    public final TextView progressView;
    public final View dpMainLayout;
    public final TextView messageView;
    public final AppCompatButton confirmButton;

    /**
     * Full constructor used by bind and by the two delegating constructors below; besides storing
     * each argument it sets closeButton and s as aliases of buttonClose and imageOff, leaving the
     * three LottieBinding fields and btnTimeoutPrint null.
     */
    public ActivityTimeoutBinding(ConstraintLayout root, RecyclerView rv, ImageView buttonClose, TextView wrapDetail, ConstraintLayout fhiRootLayout, TextView noData, TextView tvTimeoutTitle, Button btnTimeoutCancel, Button btnTimeoutConfirm, View bfRootLayout, ConstraintLayout itemRoot, ConstraintLayout kiaRootLayout, ShapeableImageView thumbnail, TextView itemName, TextView itemPrice, ConstraintLayout rootLayout, ImageView iconView, TextView nameView, TextView valueView, ConstraintLayout container, TextView label, ImageView imageOn, ImageView imageOff, EditText nameInput, ConstraintLayout panel, View closeImage, View titleView, ConstraintLayout contentLayout, View confirmView, View ctsRootLayout, TextView progressView, View dpMainLayout, TextView messageView, AppCompatButton confirmButton) {
        this.root = root;
        this.rv = rv;
        this.buttonClose = buttonClose;
        this.closeButton = this.buttonClose;
        this.wrapDetail = wrapDetail;
        this.fhiRootLayout = fhiRootLayout;
        this.noData = noData;
        this.tvTimeoutTitle = tvTimeoutTitle;
        this.btnTimeoutCancel = btnTimeoutCancel;
        this.btnTimeoutConfirm = btnTimeoutConfirm;
        this.bfRootLayout = bfRootLayout;
        this.itemRoot = itemRoot;
        this.kiaRootLayout = kiaRootLayout;
        this.thumbnail = thumbnail;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameView = nameView;
        this.valueView = valueView;
        this.container = container;
        this.label = label;
        this.imageOn = imageOn;
        this.imageOff = imageOff;
        this.s = imageOff;
        this.nameInput = nameInput;
        this.panel = panel;
        this.closeImage = closeImage;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.confirmView = confirmView;
        this.ctsRootLayout = ctsRootLayout;
        this.progressView = progressView;
        this.dpMainLayout = dpMainLayout;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
    }

    /** Used by LottieBinding: views passed in the order it looks them up. */
    public ActivityTimeoutBinding(ConstraintLayout p0, ImageView p1, LottieAnimationView p2, ConstraintLayout p3, TextView p4) {
        // p0 fills root, rootLayout and overlayLayout; p1 fills buttonClose, closeButton and
        // iconView; p2 fills bfRootLayout and lottieView; p3 fills fhiRootLayout and
        // animatedLayout; p4 fills wrapDetail. Java chooses among the five-argument constructors
        // by the static argument types alone, so the caller must pass a LottieAnimationView third
        // to reach this one.
        this.root = p0;
        this.rv = null;
        this.buttonClose = p1;
        this.closeButton = this.buttonClose;
        this.wrapDetail = p4;
        this.fhiRootLayout = p3;
        this.noData = null;
        this.tvTimeoutTitle = null;
        this.btnTimeoutCancel = null;
        this.btnTimeoutConfirm = null;
        this.bfRootLayout = p2;
        this.itemRoot = null;
        this.kiaRootLayout = null;
        this.thumbnail = null;
        this.itemName = null;
        this.itemPrice = null;
        this.rootLayout = p0;
        this.iconView = p1;
        this.nameView = null;
        this.valueView = null;
        this.container = null;
        this.label = null;
        this.imageOn = null;
        this.imageOff = null;
        this.nameInput = null;
        this.panel = null;
        this.closeImage = null;
        this.titleView = null;
        this.contentLayout = null;
        this.confirmView = null;
        this.ctsRootLayout = null;
        this.progressView = null;
        this.dpMainLayout = null;
        this.messageView = null;
        this.confirmButton = null;
        this.overlayLayout = p0;
        this.lottieView = p2;
        this.animatedLayout = p3;
    }

    /** Used by DeliverySelectFragment (the rider dialog): title, confirm, content panel and close icon. */
    public ActivityTimeoutBinding(ConstraintLayout root, TextView titleView, TextView confirmView, ConstraintLayout contentLayout, ImageView closeImage) {
        // rootLayout repeats root, the four passed views land only in titleView, confirmView,
        // contentLayout and closeImage, and buttonClose stays null.
        this.root = root;
        this.rv = null;
        this.buttonClose = null;
        this.wrapDetail = null;
        this.fhiRootLayout = null;
        this.noData = null;
        this.tvTimeoutTitle = null;
        this.btnTimeoutCancel = null;
        this.btnTimeoutConfirm = null;
        this.bfRootLayout = null;
        this.itemRoot = null;
        this.kiaRootLayout = null;
        this.thumbnail = null;
        this.itemName = null;
        this.itemPrice = null;
        this.rootLayout = root;
        this.iconView = null;
        this.nameView = null;
        this.valueView = null;
        this.container = null;
        this.label = null;
        this.imageOn = null;
        this.imageOff = null;
        this.nameInput = null;
        this.panel = null;
        this.closeImage = closeImage;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.confirmView = confirmView;
        this.ctsRootLayout = null;
        this.progressView = null;
        this.dpMainLayout = null;
        this.messageView = null;
        this.confirmButton = null;
        // Runs after buttonClose was set to null, so closeButton is null for the rider dialog as
        // well.
        this.closeButton = this.buttonClose;
        // show calls setVisibility on each view, so all four must be non-null; a null one throws
        // NullPointerException here.
        show(titleView, confirmView, contentLayout, closeImage);
    }

    /** Used by SalesDetailAdapter: views passed in the order it looks them up. */
    public ActivityTimeoutBinding(ConstraintLayout p0, ImageView p1, ConstraintLayout p2, TextView p3, TextView p4) {
        // p0 goes to root only, while rootLayout takes p2 together with fhiRootLayout; p1 doubles
        // as buttonClose and iconView, p3 as wrapDetail and nameView, and p4 as noData and
        // valueView.
        this.root = p0;
        this.rv = null;
        this.buttonClose = p1;
        this.closeButton = this.buttonClose;
        this.wrapDetail = p3;
        this.fhiRootLayout = p2;
        this.noData = p4;
        this.tvTimeoutTitle = null;
        this.btnTimeoutCancel = null;
        this.btnTimeoutConfirm = null;
        this.bfRootLayout = null;
        this.itemRoot = null;
        this.kiaRootLayout = null;
        this.thumbnail = null;
        this.itemName = null;
        this.itemPrice = null;
        this.rootLayout = p2;
        this.iconView = p1;
        this.nameView = p3;
        this.valueView = p4;
        this.container = null;
        this.label = null;
        this.imageOn = null;
        this.imageOff = null;
        this.nameInput = null;
        this.panel = null;
        this.closeImage = null;
        this.titleView = null;
        this.contentLayout = null;
        this.confirmView = null;
        this.ctsRootLayout = null;
        this.progressView = null;
        this.dpMainLayout = null;
        this.messageView = null;
        this.confirmButton = null;
    }

    /**
     * Used by ProductListAdapter (the kiosk's item tiles, KiaViewHolder): views passed in the order it
     * looks them up. The root (p0, p4) is the tile that takes the click; p1 the name, p2 the price.
     */
    public ActivityTimeoutBinding(ConstraintLayout p0, TextView p1, TextView p2, ShapeableImageView p3, ConstraintLayout p4) {
        // p1 and p2 are each stored twice, as wrapDetail and itemName and as noData and itemPrice;
        // p3 goes only to thumbnail, and p4 to fhiRootLayout and kiaRootLayout, while buttonClose
        // and closeButton stay null.
        this.root = p0;
        this.rv = null;
        this.buttonClose = null;
        this.closeButton = this.buttonClose;
        this.wrapDetail = p1;
        this.fhiRootLayout = p4;
        this.noData = p2;
        this.tvTimeoutTitle = null;
        this.btnTimeoutCancel = null;
        this.btnTimeoutConfirm = null;
        this.bfRootLayout = null;
        this.itemRoot = p0;
        this.kiaRootLayout = p4;
        this.thumbnail = p3;
        this.itemName = p1;
        this.itemPrice = p2;
        this.rootLayout = p0;
        this.iconView = null;
        this.nameView = null;
        this.valueView = null;
        this.container = null;
        this.label = null;
        this.imageOn = null;
        this.imageOff = null;
        this.nameInput = null;
        this.panel = null;
        this.closeImage = null;
        this.titleView = null;
        this.contentLayout = null;
        this.confirmView = null;
        this.ctsRootLayout = null;
        this.progressView = null;
        this.dpMainLayout = null;
        this.messageView = null;
        this.confirmButton = null;
    }

    /** Used by ActivityTimeoutAlert: views passed in the order it looks them up. */
    public ActivityTimeoutBinding(ConstraintLayout p0, ConstraintLayout p1, AppCompatButton p2, TextView p3, ConstraintLayout p4, TextView p5) {
        // Only six fields receive views: root and rootLayout take p0, dpMainLayout p1,
        // confirmButton p2, progressView p3, contentLayout p4 and messageView p5. The six-argument
        // constructors are told apart by parameter types alone, so callers must pass these static
        // types.
        this.root = p0;
        this.rv = null;
        this.buttonClose = null;
        this.closeButton = this.buttonClose;
        this.wrapDetail = null;
        this.fhiRootLayout = null;
        this.noData = null;
        this.tvTimeoutTitle = null;
        this.btnTimeoutCancel = null;
        this.btnTimeoutConfirm = null;
        this.bfRootLayout = null;
        this.itemRoot = null;
        this.kiaRootLayout = null;
        this.thumbnail = null;
        this.itemName = null;
        this.itemPrice = null;
        this.rootLayout = p0;
        this.iconView = null;
        this.nameView = null;
        this.valueView = null;
        this.container = null;
        this.label = null;
        this.imageOn = null;
        this.imageOff = null;
        this.nameInput = null;
        this.panel = null;
        this.closeImage = null;
        this.titleView = null;
        this.contentLayout = p4;
        this.confirmView = null;
        this.ctsRootLayout = null;
        this.progressView = p3;
        this.dpMainLayout = p1;
        this.messageView = p5;
        this.confirmButton = p2;
    }

    /**
     * The table settings' table-name form (layout table_name_form): the form itself is both the panel a
     * short touch on a table shows and the layout its close and confirm hide.
     */
    public ActivityTimeoutBinding(ConstraintLayout form, EditText nameInput, ImageView imageOff, View closeImage, AppCompatButton confirmButton) {
        // The form view fills root, rootLayout and panel; s aliases imageOff as in the full
        // constructor, and closeButton is set null directly because buttonClose is null here.
        this.root = form;
        this.rv = null;
        this.buttonClose = null;
        this.closeButton = null;
        this.wrapDetail = null;
        this.fhiRootLayout = null;
        this.noData = null;
        this.tvTimeoutTitle = null;
        this.btnTimeoutCancel = null;
        this.btnTimeoutConfirm = null;
        this.bfRootLayout = null;
        this.itemRoot = null;
        this.kiaRootLayout = null;
        this.thumbnail = null;
        this.itemName = null;
        this.itemPrice = null;
        this.rootLayout = form;
        this.iconView = null;
        this.nameView = null;
        this.valueView = null;
        this.container = null;
        this.label = null;
        this.imageOn = null;
        this.imageOff = imageOff;
        this.s = imageOff;
        this.nameInput = nameInput;
        this.panel = form;
        this.closeImage = closeImage;
        this.titleView = null;
        this.contentLayout = null;
        this.confirmView = null;
        this.ctsRootLayout = null;
        this.progressView = null;
        this.dpMainLayout = null;
        this.messageView = null;
        this.confirmButton = confirmButton;
    }

    /** Binds the table-name form (layout table_name_form) from its root. */
    @NonNull
    public static ActivityTimeoutBinding bindTableNameForm(@NonNull View form) {
        // Uses View.findViewById rather than the required-view lookup, so a missing id leaves that
        // field null instead of throwing, and the search can also match the form itself; a view of
        // another type throws ClassCastException at its cast.
        return new ActivityTimeoutBinding((ConstraintLayout) form, (EditText) form.findViewById(R.id.nameInput), (ImageView) form.findViewById(R.id.imageOff),
                form.findViewById(R.id.closeImage), (AppCompatButton) form.findViewById(R.id.confirmButton));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so it inflates activity_timeout_item rather
        // than the row layout the two-argument overload uses.
        return inflate(inflater, null, false);
    }

    /** The sales-search page and its hour rows (SalesSearchFragment): the same views, laid out as an hour row. */
    @NonNull
    public static ActivityTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches to parent, which only supplies layout parameters; bind then needs the row
        // layout to hold all 33 ids, or it throws NullPointerException naming the first absent
        // one.
        return bind(inflater.inflate(R.layout.activity_timeout_row, parent, false));
    }

    @NonNull
    public static ActivityTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates activity_timeout_item with attach false, then adds it to parent when
        // attachToParent is set, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_timeout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimeoutBinding bind(@NonNull View bindingRoot) {
        int id;
        // id is set before each lookup, so after a break it names the first of the 33 views, in
        // this order, that was not found; only when every lookup succeeds does the return inside
        // the block run.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(bindingRoot, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(bindingRoot, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = R.id.wrapDetail;
            TextView wrapDetail = ViewBindings.findChildViewById(bindingRoot, id);
            if (wrapDetail == null) {
                break missingId;
            }
            id = R.id.fhiRootLayout;
            ConstraintLayout fhiRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fhiRootLayout == null) {
                break missingId;
            }
            id = R.id.noData;
            TextView noData = ViewBindings.findChildViewById(bindingRoot, id);
            if (noData == null) {
                break missingId;
            }
            id = R.id.tvTimeoutTitle;
            TextView tvTimeoutTitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvTimeoutTitle == null) {
                break missingId;
            }
            id = R.id.btnTimeoutCancel;
            Button btnTimeoutCancel = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTimeoutCancel == null) {
                break missingId;
            }
            id = R.id.btnTimeoutConfirm;
            Button btnTimeoutConfirm = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTimeoutConfirm == null) {
                break missingId;
            }
            id = R.id.bfRootLayout;
            View bfRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (bfRootLayout == null) {
                break missingId;
            }
            id = R.id.itemRoot;
            ConstraintLayout itemRoot = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemRoot == null) {
                break missingId;
            }
            id = R.id.kiaRootLayout;
            ConstraintLayout kiaRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (kiaRootLayout == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(bindingRoot, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemPrice == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(bindingRoot, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(bindingRoot, id);
            if (valueView == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(bindingRoot, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(bindingRoot, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.imageOn;
            ImageView imageOn = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageOn == null) {
                break missingId;
            }
            id = R.id.imageOff;
            ImageView imageOff = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageOff == null) {
                break missingId;
            }
            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.panel;
            ConstraintLayout panel = ViewBindings.findChildViewById(bindingRoot, id);
            if (panel == null) {
                break missingId;
            }
            id = R.id.closeImage;
            View closeImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.confirmView;
            View confirmView = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmView == null) {
                break missingId;
            }
            id = R.id.ctsRootLayout;
            View ctsRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (ctsRootLayout == null) {
                break missingId;
            }
            id = R.id.progressView;
            TextView progressView = ViewBindings.findChildViewById(bindingRoot, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.dpMainLayout;
            View dpMainLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (dpMainLayout == null) {
                break missingId;
            }
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(bindingRoot, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The cast requires bindingRoot to be a ConstraintLayout. The result has every view
            // field filled, with closeButton and s copied from buttonClose and imageOff, and the
            // LottieBinding fields left null.
            return new ActivityTimeoutBinding((ConstraintLayout) bindingRoot, rv, buttonClose, wrapDetail, fhiRootLayout, noData, tvTimeoutTitle, btnTimeoutCancel, btnTimeoutConfirm, bfRootLayout, itemRoot, kiaRootLayout, thumbnail, itemName, itemPrice, rootLayout, iconView, nameView, valueView, container, label, imageOn, imageOff, nameInput, panel, closeImage, titleView, contentLayout, confirmView, ctsRootLayout, progressView, dpMainLayout, messageView, confirmButton);
        }
        // Reached only by a break; the resource name of the id that failed goes into the exception
        // message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The table-name field of the table-setting form (the same view as nameInput). */
    public EditText getNameEdit() {
        // Returns the stored field, so it is null for any binding whose constructor did not
        // receive a name input.
        return nameInput;
    }

    /** One hour row of the sales-search hour table: hour, current period, comparison period. */
    public TextView getTimeText() {
        // Searches from root on every call instead of storing the view, and returns null when the
        // bound layout holds no timeText view.
        return root.findViewById(R.id.timeText);
    }

    /** The rider dialog's own-delivery option (DeliveryOptionClickHandler toggles its selected state). */
    public View getSelfDeliveryLayout() {
        // Looked up under root on each call, so it needs only root to be set by whichever
        // constructor built this binding, and yields null if the view is absent.
        return root.findViewById(R.id.selfDeliveryLayout);
    }

    public TextView getCurrentAmountText() {
        // Found by id under root on each call, like getTimeText; null when the bound layout has no
        // such view.
        return root.findViewById(R.id.currentAmountText);
    }

    public TextView getPreviousAmountText() {
        // Same per-call lookup as getCurrentAmountText, here for the comparison period's amount.
        return root.findViewById(R.id.previousAmountText);
    }

    /** The hold-bill list (HoldFragment): close icon, restore text, empty text (refreshHoldList shows it with no bill held), root and the bill list. */
    public ActivityTimeoutBinding(ConstraintLayout p0, ImageView p1, TextView p2, TextView p3, ConstraintLayout p4, RecyclerView p5) {
        // Delegates to the full constructor: p0 fills root and rootLayout, p5 rv, p1 buttonClose
        // and closeButton, p2 wrapDetail, p4 fhiRootLayout and p3 noData, with every other view
        // null.
        this(p0, p5, p1, p2, p4, p3, null, null, null, null, null, null, null, null, null, p0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Makes the close icon, restore text and list visible and leaves the visibility of p3 and
        // p4 unchanged, so the empty text is shown only by refreshHoldList.
        show(p1, p2, p5);
    }

    /** The benefits page's print button (BillFragment); set by its constructor only. */
    public View btnTimeoutPrint;

    /** The benefits page (BillFragment): root, store name, root again and its print, cancel and confirm buttons. */
    public ActivityTimeoutBinding(ConstraintLayout p0, TextView p1, ConstraintLayout p2, View p3, View p4, View p5) {
        // p1 becomes tvTimeoutTitle and p2 bfRootLayout, while p4 and p5 are cast to Button for
        // btnTimeoutCancel and btnTimeoutConfirm, throwing ClassCastException if they are other
        // views; p0 fills root and rootLayout.
        this(p0, null, null, null, null, null, p1, (Button) p4, (Button) p5, p2, null, null, null, null, null, p0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Assigned after delegation because the full constructor has no parameter for it; every
        // other constructor leaves it null.
        this.btnTimeoutPrint = p3;
        // All four views must be non-null, since show calls setVisibility on each.
        show(p1, p3, p4, p5);
    }

    /**
     * Layout activity_timeout holds the views of three pages (the hold list, the benefits page, the rider dialog), each
     * gone until the page that binds it shows it.
     */
    private static void show(View... views) {
        // Calls setVisibility on each argument in order, so a null element throws
        // NullPointerException after the earlier views were already made visible.
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
