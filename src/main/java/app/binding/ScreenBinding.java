/*
 * Binds the order page: inflate builds fragment_order_page, resolves each view by id through find,
 * which throws on the first missing one, and passes them into the constructor. It then fills the
 * mutable fields the constructor does not take. Several names point at one view: textS and
 * searchLabel, textT and itemCountText, frameOne and kioskPanel. The nested details and menu
 * panels come from DeliveryBinding.bindDetails and CustomerSearchBinding.bindMenu, the loading
 * view is wrapped in a LoadingBinding, and the two getters only hand back stored fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

public final class ScreenBinding {
    /**
     * The inflated page root; getAoplRootLayout returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds null when the binding is built by inflate, despite the annotation, so code using a
     * binding from inflate has to check it before use.
     */
    @NonNull
    public final MultiTypeAdapter toolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound from R.id.frame_0500; after inflate, kioskPanel is the same FrameLayout.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView statusText;

    /**
     * Returned by getOrderPanel.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView labelB;

    @NonNull
    public final TextView labelC;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView textE;

    @NonNull
    public final TextView textF;

    @NonNull
    public final TextView textG;

    @NonNull
    public final TextView textH;

    @NonNull
    public final TextView textI;

    @NonNull
    public final ImageView iconJ;

    @NonNull
    public final ImageView iconK;

    @NonNull
    public final TextView textL;

    @NonNull
    public final RecyclerView listM;

    /**
     * Built by DeliveryBinding.bindDetails from the detailsBinding child; if that child is
     * missing, find throws before bindDetails runs.
     */
    @NonNull
    public final DeliveryBinding detailsBinding;

    /**
     * Built the same way by CustomerSearchBinding.bindMenu from the menuBinding child.
     */
    @NonNull
    public final CustomerSearchBinding menuBinding;

    @NonNull
    public final TextView textP;

    @NonNull
    public final TextView textQ;

    @NonNull
    public final TextView textR;

    /**
     * After inflate this is the searchLabel view, the same object as the searchLabel field.
     */
    @NonNull
    public final TextView textS;

    /**
     * After inflate this is the itemCountText view, the same object as the itemCountText field.
     */
    @NonNull
    public final TextView textT;

    /**
     * Stores each argument unchanged. The fields declared after the constructor (historyList
     * through kioskPanel) stay null until inflate sets them, so a binding built directly with this
     * constructor has them null.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MultiTypeAdapter toolbar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameOne,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull EditText searchEdit,
            @NonNull ImageView avatarImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView cameraIcon,
            @NonNull ImageView shareIcon,
            @NonNull ImageView searchIcon,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout panelLayout,
            @NonNull TextView timeText,
            @NonNull TextView dateText,
            @NonNull TextView hintText,
            @NonNull FrameLayout frameTwo,
            @NonNull RecyclerView listView,
            @NonNull ImageView starIcon,
            @NonNull ImageView flagIcon,
            @NonNull RecyclerView gridView,
            @NonNull RecyclerView resultsList,
            @NonNull TextView countText,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull TextView labelA,
            @NonNull TextView labelB,
            @NonNull TextView labelC,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView textE,
            @NonNull TextView textF,
            @NonNull TextView textG,
            @NonNull TextView textH,
            @NonNull TextView textI,
            @NonNull ImageView iconJ,
            @NonNull ImageView iconK,
            @NonNull TextView textL,
            @NonNull RecyclerView listM,
            @NonNull DeliveryBinding detailsBinding,
            @NonNull CustomerSearchBinding menuBinding,
            @NonNull TextView textP,
            @NonNull TextView textQ,
            @NonNull TextView textR,
            @NonNull TextView textS,
            @NonNull TextView textT) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.frameOne = frameOne;
        this.bottomLayout = bottomLayout;
        this.searchEdit = searchEdit;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cameraIcon = cameraIcon;
        this.shareIcon = shareIcon;
        this.searchIcon = searchIcon;
        this.statusText = statusText;
        this.panelLayout = panelLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.hintText = hintText;
        this.frameTwo = frameTwo;
        this.listView = listView;
        this.starIcon = starIcon;
        this.flagIcon = flagIcon;
        this.gridView = gridView;
        this.resultsList = resultsList;
        this.countText = countText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.footerLayout = footerLayout;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.iconJ = iconJ;
        this.iconK = iconK;
        this.textL = textL;
        this.listM = listM;
        this.detailsBinding = detailsBinding;
        this.menuBinding = menuBinding;
        this.textP = textP;
        this.textQ = textQ;
        this.textR = textR;
        this.textS = textS;
        this.textT = textT;
    }

    /** The list of the product-name search results (shown while the search panel is open). */
    public RecyclerView historyList;

    // Views of the order page read under names of their own (the item count and the search label, which
    // textT and textS name too; the numeric display and the five page tabs), and the page's inflate.
    public TextView itemCountText;
    public TextView searchLabel;
    public TextView numberDisplay;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public TextView fourthTab;
    public TextView fifthTab;
    /**
     * Wraps the loadingView child; only inflate sets it.
     */
    public LoadingBinding loadingBinding;
    /** The container the kiosk screen is shown in (frameOne). */
    public FrameLayout kioskPanel;

    /**
     * Throws at the first missing id, naming it by its full resource name after the fixed message.
     * Returns the view uncast, so a view of the wrong type shows up as ClassCastException at the
     * caller's cast.
     */
    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Inflates and binds the order page (layout fragment_order_page; toolbar has no view there). */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the page's own root, which the
        // constructor casts to ConstraintLayout; attaching happens by hand afterwards, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Java evaluates the arguments left to right, so the find calls run in this order and the
        // first missing id in this list is the one reported.
        ScreenBinding binding = new ScreenBinding((ConstraintLayout) root,
                null,
                (ConstraintLayout) find(root, R.id.contentLayout),
                (FrameLayout) find(root, R.id.frame_0500),
                (ConstraintLayout) find(root, R.id.bottomLayout),
                (EditText) find(root, R.id.searchEdit),
                (ImageView) find(root, R.id.avatarImage),
                (TextView) find(root, R.id.titleText),
                (TextView) find(root, R.id.subtitleText),
                (ImageView) find(root, R.id.cameraIcon),
                (ImageView) find(root, R.id.shareIcon),
                (ImageView) find(root, R.id.searchIcon),
                (TextView) find(root, R.id.statusText),
                (ConstraintLayout) find(root, R.id.panelLayout),
                (TextView) find(root, R.id.timeText),
                (TextView) find(root, R.id.dateText),
                (TextView) find(root, R.id.hintText),
                (FrameLayout) find(root, R.id.frameTwo),
                (RecyclerView) find(root, R.id.listView),
                (ImageView) find(root, R.id.starIcon),
                (ImageView) find(root, R.id.flagIcon),
                (RecyclerView) find(root, R.id.gridView),
                (RecyclerView) find(root, R.id.resultsList),
                (TextView) find(root, R.id.countText),
                (ImageView) find(root, R.id.leftIcon),
                (ImageView) find(root, R.id.rightIcon),
                (TextView) find(root, R.id.labelA),
                (TextView) find(root, R.id.labelB),
                (TextView) find(root, R.id.labelC),
                (ConstraintLayout) find(root, R.id.footerLayout),
                (TextView) find(root, R.id.textE),
                (TextView) find(root, R.id.textF),
                (TextView) find(root, R.id.textG),
                (TextView) find(root, R.id.textH),
                (TextView) find(root, R.id.textI),
                (ImageView) find(root, R.id.iconJ),
                (ImageView) find(root, R.id.iconK),
                (TextView) find(root, R.id.textL),
                (RecyclerView) find(root, R.id.listM),
                DeliveryBinding.bindDetails(find(root, R.id.detailsBinding)),
                CustomerSearchBinding.bindMenu(find(root, R.id.menuBinding)),
                (TextView) find(root, R.id.textP),
                (TextView) find(root, R.id.textQ),
                (TextView) find(root, R.id.textR),
                (TextView) find(root, R.id.searchLabel),
                (TextView) find(root, R.id.itemCountText));
        // Looked up again after the constructor. find returns the same child each time, so
        // itemCountText and textT share one view, as do searchLabel and textS.
        binding.itemCountText = (TextView) find(root, R.id.itemCountText);
        binding.searchLabel = (TextView) find(root, R.id.searchLabel);
        // These views have no constructor parameter, so they exist only after inflate; the layout
        // must contain every one of them or find throws.
        binding.numberDisplay = (TextView) find(root, R.id.numberDisplay);
        binding.firstTab = (TextView) find(root, R.id.firstTab);
        binding.secondTab = (TextView) find(root, R.id.secondTab);
        binding.thirdTab = (TextView) find(root, R.id.thirdTab);
        binding.fourthTab = (TextView) find(root, R.id.fourthTab);
        binding.fifthTab = (TextView) find(root, R.id.fifthTab);
        binding.historyList = (RecyclerView) find(root, R.id.historyList);
        // loadingView is looked up uncast and handed straight to LoadingBinding's constructor.
        binding.loadingBinding = new LoadingBinding(find(root, R.id.loadingView));
        // kioskPanel reuses frameOne rather than doing another lookup.
        binding.kioskPanel = binding.frameOne;
        return binding;
    }

    /** The page's root layout, under the name the deferred reload posts to. */
    public ConstraintLayout getAoplRootLayout() {
        // Returns the stored field without any lookup, so repeated calls give the same view.
        return rootLayout;
    }

    /** The page's tab panel (panelLayout), which the table screen hides while its order entry is open. */
    public ConstraintLayout getOrderPanel() {
        return panelLayout;
    }
}
