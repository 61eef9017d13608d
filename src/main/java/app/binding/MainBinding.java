/*
 * Gathers the views of the fragment_admin_settings layout into one object. These are seven tab
 * buttons with indicators, content areas and panels, nested bindings for the included tab layouts,
 * side-menu icons, texts and buttons, and six status texts. bind looks up each required child in a
 * fixed sequence, builds a nested binding for each include as soon as its view is found, and
 * throws naming the first child it cannot find. The second constructor fills only the side-menu,
 * status, container and layout fields from views found elsewhere and leaves the tab and settings
 * fields null. contentPanel is the one optional view and is set after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout fragment_admin_settings (written by hand, as the build has no view-binding generator). */
public final class MainBinding {
    /**
     * Holds the view passed to bind, or p0 of the second constructor; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final TextView titleText;
    public final View actionButton;
    public final Spinner vanOptionBinding;
    public final ScrollView tabContent1;
    public final ScrollView tabContent2;
    public final FrameLayout tabContent3;
    /**
     * Nested bindings, one per included tab layout, each built by its own type's bind on the
     * include's root view found here. icTabContent2 and icTabContent7 are two separate
     * BindingGroup instances over different includes.
     */
    public final IcTabContent1Binding icTabContent1;
    public final BindingGroup icTabContent2;
    public final ShapeAppearanceBuilder icTabContent4;
    public final IcTabContent5Binding icTabContent5;
    public final IcTabContent6Binding icTabContent6;
    public final BindingGroup icTabContent7;
    public final View aapRootLayout;
    public final IcTabContent3Binding icTabContent3;
    /**
     * Fields follow the constructor's order, where tabContent4 to tabContent7 are interleaved
     * after btnTab4 to btnTab7. A field added in the middle must go in at the same place in the
     * constructor and in bind's constructor call.
     */
    public final Button btnTab1;
    public final Button btnTab2;
    public final Button btnTab3;
    public final Button btnTab4;
    public final ConstraintLayout tabContent4;
    public final Button btnTab5;
    public final ConstraintLayout tabContent5;
    public final Button btnTab6;
    public final ConstraintLayout tabContent6;
    public final Button btnTab7;
    public final ConstraintLayout tabContent7;
    public final Button btnSave;
    /**
     * The seven indicators are typed as plain View, so the layout may use any view type for them.
     */
    public final View indicatorTab1;
    public final View indicatorTab2;
    public final View indicatorTab3;
    public final View indicatorTab4;
    public final View indicatorTab5;
    public final View indicatorTab6;
    public final View indicatorTab7;
    public final TextView tvTitle;
    public final FrameLayout fragmentContainer;
    public final View emptyView;
    public final View detailPanel;
    /**
     * Seven tab panels, each required by bind; the second constructor leaves all seven null.
     */
    public final ConstraintLayout tabPanel1;
    public final ConstraintLayout tabPanel2;
    public final ConstraintLayout tabPanel3;
    public final ConstraintLayout tabPanel4;
    public final ConstraintLayout tabPanel5;
    public final ConstraintLayout tabPanel6;
    public final ConstraintLayout tabPanel7;
    /**
     * The side-menu group: four icons, four texts, the menu, minimize and exit buttons, the
     * sideMenu layout and four tab layouts typed ImageView. These are the fields that both
     * constructors fill.
     */
    public final ImageView firstTabIcon;
    public final ImageView secondTabIcon;
    public final ImageView thirdTabIcon;
    public final ImageView fourthTabIcon;
    public final TextView firstTabText;
    public final TextView secondTabText;
    public final TextView thirdTabText;
    public final TextView fourthTabText;
    public final ImageView menuButton;
    public final ImageView minimizeButton;
    public final ImageView exitButton;
    public final ConstraintLayout sideMenu;
    public final ImageView firstTabLayout;
    public final ImageView secondTabLayout;
    public final ImageView thirdTabLayout;
    public final ImageView fourthTabLayout;
    /**
     * Six status texts, all required by bind. In the second constructor storeNameText comes from
     * p15, while the other five come from p18 to p22.
     */
    public final TextView storeNameText;
    public final TextView dateTimeText;
    public final TextView posNameText;
    public final TextView versionText;
    public final TextView networkText;
    public final TextView userText;
    public final ConstraintLayout mainLayout;
    public final FrameLayout overlayLayout;

    /**
     * Stores each argument as given with no null checks; bind only reaches this call after every
     * required lookup has succeeded. Many neighbouring parameters share a type, such as seven
     * Buttons or four ImageView icons. Swapping two of one type therefore still compiles but wires
     * the wrong view to a field.
     */
    public MainBinding(ConstraintLayout root, TextView titleText, View actionButton, Spinner vanOptionBinding, ScrollView tabContent1, ScrollView tabContent2, FrameLayout tabContent3, IcTabContent1Binding icTabContent1, BindingGroup icTabContent2, ShapeAppearanceBuilder icTabContent4, IcTabContent5Binding icTabContent5, IcTabContent6Binding icTabContent6, BindingGroup icTabContent7, View aapRootLayout, IcTabContent3Binding icTabContent3, Button btnTab1, Button btnTab2, Button btnTab3, Button btnTab4, ConstraintLayout tabContent4, Button btnTab5, ConstraintLayout tabContent5, Button btnTab6, ConstraintLayout tabContent6, Button btnTab7, ConstraintLayout tabContent7, Button btnSave, View indicatorTab1, View indicatorTab2, View indicatorTab3, View indicatorTab4, View indicatorTab5, View indicatorTab6, View indicatorTab7, TextView tvTitle, FrameLayout fragmentContainer, View emptyView, View detailPanel, ConstraintLayout tabPanel1, ConstraintLayout tabPanel2, ConstraintLayout tabPanel3, ConstraintLayout tabPanel4, ConstraintLayout tabPanel5, ConstraintLayout tabPanel6, ConstraintLayout tabPanel7, ImageView firstTabIcon, ImageView secondTabIcon, ImageView thirdTabIcon, ImageView fourthTabIcon, TextView firstTabText, TextView secondTabText, TextView thirdTabText, TextView fourthTabText, ImageView menuButton, ImageView minimizeButton, ImageView exitButton, ConstraintLayout sideMenu, ImageView firstTabLayout, ImageView secondTabLayout, ImageView thirdTabLayout, ImageView fourthTabLayout, TextView storeNameText, TextView dateTimeText, TextView posNameText, TextView versionText, TextView networkText, TextView userText, ConstraintLayout mainLayout, FrameLayout overlayLayout) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.vanOptionBinding = vanOptionBinding;
        this.tabContent1 = tabContent1;
        this.tabContent2 = tabContent2;
        this.tabContent3 = tabContent3;
        this.icTabContent1 = icTabContent1;
        this.icTabContent2 = icTabContent2;
        this.icTabContent4 = icTabContent4;
        this.icTabContent5 = icTabContent5;
        this.icTabContent6 = icTabContent6;
        this.icTabContent7 = icTabContent7;
        this.aapRootLayout = aapRootLayout;
        this.icTabContent3 = icTabContent3;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.btnTab3 = btnTab3;
        this.btnTab4 = btnTab4;
        this.tabContent4 = tabContent4;
        this.btnTab5 = btnTab5;
        this.tabContent5 = tabContent5;
        this.btnTab6 = btnTab6;
        this.tabContent6 = tabContent6;
        this.btnTab7 = btnTab7;
        this.tabContent7 = tabContent7;
        this.btnSave = btnSave;
        this.indicatorTab1 = indicatorTab1;
        this.indicatorTab2 = indicatorTab2;
        this.indicatorTab3 = indicatorTab3;
        this.indicatorTab4 = indicatorTab4;
        this.indicatorTab5 = indicatorTab5;
        this.indicatorTab6 = indicatorTab6;
        this.indicatorTab7 = indicatorTab7;
        this.tvTitle = tvTitle;
        this.fragmentContainer = fragmentContainer;
        this.emptyView = emptyView;
        this.detailPanel = detailPanel;
        this.tabPanel1 = tabPanel1;
        this.tabPanel2 = tabPanel2;
        this.tabPanel3 = tabPanel3;
        this.tabPanel4 = tabPanel4;
        this.tabPanel5 = tabPanel5;
        this.tabPanel6 = tabPanel6;
        this.tabPanel7 = tabPanel7;
        this.firstTabIcon = firstTabIcon;
        this.secondTabIcon = secondTabIcon;
        this.thirdTabIcon = thirdTabIcon;
        this.fourthTabIcon = fourthTabIcon;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        this.fourthTabText = fourthTabText;
        this.menuButton = menuButton;
        this.minimizeButton = minimizeButton;
        this.exitButton = exitButton;
        this.sideMenu = sideMenu;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.thirdTabLayout = thirdTabLayout;
        this.fourthTabLayout = fourthTabLayout;
        this.storeNameText = storeNameText;
        this.dateTimeText = dateTimeText;
        this.posNameText = posNameText;
        this.versionText = versionText;
        this.networkText = networkText;
        this.userText = userText;
        this.mainLayout = mainLayout;
        this.overlayLayout = overlayLayout;
    }

    /** Used by MainScreenFactory: views passed in the order it looks them up. */
    public MainBinding(ConstraintLayout p0, ImageView p1, ImageView p2, ImageView p3, TextView p4, TextView p5, ImageView p6, ImageView p7, ImageView p8, ImageView p9, ConstraintLayout p10, TextView p11, TextView p12, ImageView p13, ImageView p14, TextView p15, ImageView p16, ImageView p17, TextView p18, TextView p19, TextView p20, TextView p21, TextView p22, FrameLayout p23, ConstraintLayout p24, FrameLayout p25) {
        this.root = p0;
        // Fields are final, so this constructor must assign each one. The settings views have no
        // source on this path and get null, so code touching them, such as btnSave or tabPanel1,
        // must allow for that.
        this.titleText = null;
        this.actionButton = null;
        this.vanOptionBinding = null;
        this.tabContent1 = null;
        this.tabContent2 = null;
        this.tabContent3 = null;
        this.icTabContent1 = null;
        this.icTabContent2 = null;
        this.icTabContent4 = null;
        this.icTabContent5 = null;
        this.icTabContent6 = null;
        this.icTabContent7 = null;
        this.aapRootLayout = null;
        this.icTabContent3 = null;
        this.btnTab1 = null;
        this.btnTab2 = null;
        this.btnTab3 = null;
        this.btnTab4 = null;
        this.tabContent4 = null;
        this.btnTab5 = null;
        this.tabContent5 = null;
        this.btnTab6 = null;
        this.tabContent6 = null;
        this.btnTab7 = null;
        this.tabContent7 = null;
        this.btnSave = null;
        this.indicatorTab1 = null;
        this.indicatorTab2 = null;
        this.indicatorTab3 = null;
        this.indicatorTab4 = null;
        this.indicatorTab5 = null;
        this.indicatorTab6 = null;
        this.indicatorTab7 = null;
        this.tvTitle = null;
        this.fragmentContainer = p23;
        this.emptyView = null;
        this.detailPanel = null;
        this.tabPanel1 = null;
        this.tabPanel2 = null;
        this.tabPanel3 = null;
        this.tabPanel4 = null;
        this.tabPanel5 = null;
        this.tabPanel6 = null;
        this.tabPanel7 = null;
        this.firstTabIcon = p1;
        this.secondTabIcon = p2;
        this.thirdTabIcon = p3;
        this.fourthTabIcon = p6;
        this.firstTabText = p4;
        this.secondTabText = p5;
        this.thirdTabText = p11;
        this.fourthTabText = p12;
        this.menuButton = p7;
        this.minimizeButton = p8;
        this.exitButton = p9;
        this.sideMenu = p10;
        this.firstTabLayout = p13;
        this.secondTabLayout = p14;
        this.thirdTabLayout = p16;
        this.fourthTabLayout = p17;
        this.storeNameText = p15;
        this.dateTimeText = p18;
        this.posNameText = p19;
        this.versionText = p20;
        this.networkText = p21;
        this.userText = p22;
        this.mainLayout = p24;
        this.overlayLayout = p25;
    }

    /**
     * Returns the ConstraintLayout root from either constructor; with bind it is the inflated or
     * passed-in view itself.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a parent until it is added
     * somewhere.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_admin_settings with the parent lending only layout parameters. addView
        // attaches the view when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_admin_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View bindingRoot) {
        // id always holds the resource being looked up. Every failed check breaks out of the
        // labeled block with id unchanged, so the exception below names the first missing child in
        // lookup order. With both btnTab3 and indicatorTab1 absent, the message names btnTab3,
        // because it is looked up earlier.
        int id;
        missingId: {
            id = R.id.titleText;
            // findChildViewById searches the root's child views and returns null when nothing
            // matches. Its result is assigned to the declared type, so a view of another type
            // under this id fails with ClassCastException rather than giving null.
            TextView titleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.vanOptionBinding;
            Spinner vanOptionBinding = ViewBindings.findChildViewById(bindingRoot, id);
            if (vanOptionBinding == null) {
                break missingId;
            }
            id = R.id.tabContent1;
            ScrollView tabContent1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent1 == null) {
                break missingId;
            }
            id = R.id.tabContent2;
            ScrollView tabContent2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent2 == null) {
                break missingId;
            }
            id = R.id.tabContent3;
            FrameLayout tabContent3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent3 == null) {
                break missingId;
            }
            // Each include is found first as a plain View, and only then does its nested bind
            // resolve the children inside it. An absent include is therefore reported here under
            // its own id.
            id = R.id.icTabContent1;
            View icTabContent1View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent1View == null) {
                break missingId;
            }
            // The nested binding is created at once, before the later lookups here; if its bind
            // throws, none of the lookups after this point run.
            IcTabContent1Binding icTabContent1 = IcTabContent1Binding.bind(icTabContent1View);
            id = R.id.icTabContent5;
            View icTabContent5View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent5View == null) {
                break missingId;
            }
            // IcTabContent5Binding.bind casts the include's root to ConstraintLayout and throws
            // its own NullPointerException, naming saleTimeSpinner, if that child is missing. A
            // failure can therefore come from inside the include rather than from this method.
            IcTabContent5Binding icTabContent5 = IcTabContent5Binding.bind(icTabContent5View);
            id = R.id.icTabContent6;
            View icTabContent6View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent6View == null) {
                break missingId;
            }
            // IcTabContent6Binding.bind behaves the same way for pushSpinner.
            IcTabContent6Binding icTabContent6 = IcTabContent6Binding.bind(icTabContent6View);
            // aapRootLayout is checked between the nested bindings. When several are absent, it is
            // reported before icTabContent3, icTabContent2, icTabContent4 and icTabContent7.
            id = R.id.aapRootLayout;
            View aapRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (aapRootLayout == null) {
                break missingId;
            }
            id = R.id.icTabContent3;
            View icTabContent3View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent3View == null) {
                break missingId;
            }
            // IcTabContent3Binding.bind keeps this include view uncast as its root and requires
            // actionLayout inside it.
            IcTabContent3Binding icTabContent3 = IcTabContent3Binding.bind(icTabContent3View);
            id = R.id.icTabContent2;
            View icTabContent2View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent2View == null) {
                break missingId;
            }
            // Includes are bound in the order 1, 5, 6, 3, 2, 4, 7, not by number, and this order
            // decides which failure surfaces first.
            BindingGroup icTabContent2 = BindingGroup.bind(icTabContent2View);
            id = R.id.icTabContent4;
            View icTabContent4View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent4View == null) {
                break missingId;
            }
            ShapeAppearanceBuilder icTabContent4 = ShapeAppearanceBuilder.bind(icTabContent4View);
            id = R.id.icTabContent7;
            View icTabContent7View = ViewBindings.findChildViewById(bindingRoot, id);
            if (icTabContent7View == null) {
                break missingId;
            }
            BindingGroup icTabContent7 = BindingGroup.bind(icTabContent7View);
            // From here on, the tab buttons, tab content areas, btnSave, indicators and panels are
            // all required, and none is handed to a nested binding.
            id = R.id.btnTab1;
            Button btnTab1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab1 == null) {
                break missingId;
            }
            id = R.id.btnTab2;
            Button btnTab2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab2 == null) {
                break missingId;
            }
            id = R.id.btnTab3;
            Button btnTab3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab3 == null) {
                break missingId;
            }
            id = R.id.btnTab4;
            Button btnTab4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab4 == null) {
                break missingId;
            }
            // tabContent4 is looked up between btnTab4 and btnTab5, the same place it holds in the
            // constructor's parameter list.
            id = R.id.tabContent4;
            ConstraintLayout tabContent4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent4 == null) {
                break missingId;
            }
            id = R.id.btnTab5;
            Button btnTab5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab5 == null) {
                break missingId;
            }
            id = R.id.tabContent5;
            ConstraintLayout tabContent5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent5 == null) {
                break missingId;
            }
            id = R.id.btnTab6;
            Button btnTab6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab6 == null) {
                break missingId;
            }
            id = R.id.tabContent6;
            ConstraintLayout tabContent6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent6 == null) {
                break missingId;
            }
            id = R.id.btnTab7;
            Button btnTab7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab7 == null) {
                break missingId;
            }
            id = R.id.tabContent7;
            ConstraintLayout tabContent7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabContent7 == null) {
                break missingId;
            }
            // btnSave is required, so a layout without it cannot be bound at all.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnSave == null) {
                break missingId;
            }
            // Indicators are looked up as plain View, so any view type placed under these ids
            // passes.
            id = R.id.indicatorTab1;
            View indicatorTab1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab1 == null) {
                break missingId;
            }
            id = R.id.indicatorTab2;
            View indicatorTab2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab2 == null) {
                break missingId;
            }
            id = R.id.indicatorTab3;
            View indicatorTab3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab3 == null) {
                break missingId;
            }
            id = R.id.indicatorTab4;
            View indicatorTab4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab4 == null) {
                break missingId;
            }
            id = R.id.indicatorTab5;
            View indicatorTab5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab5 == null) {
                break missingId;
            }
            id = R.id.indicatorTab6;
            View indicatorTab6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab6 == null) {
                break missingId;
            }
            id = R.id.indicatorTab7;
            View indicatorTab7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorTab7 == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvTitle == null) {
                break missingId;
            }
            // fragmentContainer is the one field in this stretch that the second constructor also
            // fills, from p23. emptyView and detailPanel are plain Views and are set only on this
            // path.
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.detailPanel;
            View detailPanel = ViewBindings.findChildViewById(bindingRoot, id);
            if (detailPanel == null) {
                break missingId;
            }
            id = R.id.tabPanel1;
            ConstraintLayout tabPanel1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel1 == null) {
                break missingId;
            }
            id = R.id.tabPanel2;
            ConstraintLayout tabPanel2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel2 == null) {
                break missingId;
            }
            id = R.id.tabPanel3;
            ConstraintLayout tabPanel3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel3 == null) {
                break missingId;
            }
            id = R.id.tabPanel4;
            ConstraintLayout tabPanel4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel4 == null) {
                break missingId;
            }
            id = R.id.tabPanel5;
            ConstraintLayout tabPanel5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel5 == null) {
                break missingId;
            }
            id = R.id.tabPanel6;
            ConstraintLayout tabPanel6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel6 == null) {
                break missingId;
            }
            id = R.id.tabPanel7;
            ConstraintLayout tabPanel7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabPanel7 == null) {
                break missingId;
            }
            // From firstTabIcon through overlayLayout, every lookup fills a field that the second
            // constructor also fills. The two paths agree on those fields and differ on the rest.
            id = R.id.firstTabIcon;
            ImageView firstTabIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (firstTabIcon == null) {
                break missingId;
            }
            id = R.id.secondTabIcon;
            ImageView secondTabIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondTabIcon == null) {
                break missingId;
            }
            id = R.id.thirdTabIcon;
            ImageView thirdTabIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (thirdTabIcon == null) {
                break missingId;
            }
            id = R.id.fourthTabIcon;
            ImageView fourthTabIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (fourthTabIcon == null) {
                break missingId;
            }
            // The tab texts follow the icons here. In the second constructor the first two come as
            // p4 and p5, and the last two only later as p11 and p12.
            id = R.id.firstTabText;
            TextView firstTabText = ViewBindings.findChildViewById(bindingRoot, id);
            if (firstTabText == null) {
                break missingId;
            }
            id = R.id.secondTabText;
            TextView secondTabText = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondTabText == null) {
                break missingId;
            }
            id = R.id.thirdTabText;
            TextView thirdTabText = ViewBindings.findChildViewById(bindingRoot, id);
            if (thirdTabText == null) {
                break missingId;
            }
            id = R.id.fourthTabText;
            TextView fourthTabText = ViewBindings.findChildViewById(bindingRoot, id);
            if (fourthTabText == null) {
                break missingId;
            }
            // The menu, minimize and exit controls are ImageViews; the second constructor takes
            // them as p7, p8 and p9.
            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.minimizeButton;
            ImageView minimizeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (minimizeButton == null) {
                break missingId;
            }
            id = R.id.exitButton;
            ImageView exitButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (exitButton == null) {
                break missingId;
            }
            id = R.id.sideMenu;
            ConstraintLayout sideMenu = ViewBindings.findChildViewById(bindingRoot, id);
            if (sideMenu == null) {
                break missingId;
            }
            id = R.id.firstTabLayout;
            ImageView firstTabLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (firstTabLayout == null) {
                break missingId;
            }
            id = R.id.secondTabLayout;
            ImageView secondTabLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondTabLayout == null) {
                break missingId;
            }
            id = R.id.thirdTabLayout;
            ImageView thirdTabLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (thirdTabLayout == null) {
                break missingId;
            }
            id = R.id.fourthTabLayout;
            ImageView fourthTabLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fourthTabLayout == null) {
                break missingId;
            }
            // storeNameText is looked up next to the other status texts here, while in the second
            // constructor it sits apart at p15, between the second and third tab layouts.
            id = R.id.storeNameText;
            TextView storeNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (storeNameText == null) {
                break missingId;
            }
            id = R.id.dateTimeText;
            TextView dateTimeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateTimeText == null) {
                break missingId;
            }
            id = R.id.posNameText;
            TextView posNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (posNameText == null) {
                break missingId;
            }
            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(bindingRoot, id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.networkText;
            TextView networkText = ViewBindings.findChildViewById(bindingRoot, id);
            if (networkText == null) {
                break missingId;
            }
            id = R.id.userText;
            TextView userText = ViewBindings.findChildViewById(bindingRoot, id);
            if (userText == null) {
                break missingId;
            }
            // Once overlayLayout is found, only the cast of the root to ConstraintLayout in the
            // constructor call below can still throw.
            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.overlayLayout;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (overlayLayout == null) {
                break missingId;
            }
            // contentPanel is the only optional lookup. It has no null check, so a layout without
            // R.id.contentPanel still binds and the field stays null. Its id is never stored in
            // id, since it cannot cause the exception.
            View contentPanel = ViewBindings.findChildViewById(bindingRoot, R.id.contentPanel);
            // The constructor has no contentPanel parameter, so the binding is built first and the
            // optional view is attached afterwards. The cast here throws ClassCastException when
            // the root is not a ConstraintLayout.
            MainBinding binding = new MainBinding((ConstraintLayout) bindingRoot, titleText, actionButton, vanOptionBinding, tabContent1, tabContent2, tabContent3, icTabContent1, icTabContent2, icTabContent4, icTabContent5, icTabContent6, icTabContent7, aapRootLayout, icTabContent3, btnTab1, btnTab2, btnTab3, btnTab4, tabContent4, btnTab5, tabContent5, btnTab6, tabContent6, btnTab7, tabContent7, btnSave, indicatorTab1, indicatorTab2, indicatorTab3, indicatorTab4, indicatorTab5, indicatorTab6, indicatorTab7, tvTitle, fragmentContainer, emptyView, detailPanel, tabPanel1, tabPanel2, tabPanel3, tabPanel4, tabPanel5, tabPanel6, tabPanel7, firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, firstTabText, secondTabText, thirdTabText, fourthTabText, menuButton, minimizeButton, exitButton, sideMenu, firstTabLayout, secondTabLayout, thirdTabLayout, fourthTabLayout, storeNameText, dateTimeText, posNameText, versionText, networkText, userText, mainLayout, overlayLayout);
            // This works because contentPanel is a public non-final field. Any code holding the
            // binding may reassign it later, and bindings from the second constructor leave it
            // null.
            binding.contentPanel = contentPanel;
            return binding;
        }
        // Reached only through a break. getResourceName turns the stored id into the
        // package:type/name form shown in the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The devices tab's list panel (shown until a printer is picked; detailPanel then takes its place). */
    public View contentPanel;
}
