/*
 * Binds the filter_layout screen: a search and filter area, three payment lists, a detail summary
 * of dates and amounts, empty-state views and two nested bindings for the filter panel and the
 * filter bar. bind looks up every view in a fixed order, binds each nested layout through its own
 * bind as soon as its container is found, and throws NullPointerException naming the first id that
 * is missing. Several fields are extra names for the same view or the same nested binding, so
 * handlers written against different names share one set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tellevex.unionlite.R;

/** View binding for layout filter_layout (written by hand, as the build has no view-binding generator). */
public final class FilterLayoutBinding {
    public final ConstraintLayout root;
    /**
     * The nested panel binding; filterLayout and content hold this same object, so there is one
     * panel however it is named.
     */
    public final FilterPanelBinding filter;
    /** The search-condition panel (filter), as the period and filter handlers name it. */
    public final FilterPanelBinding filterLayout;
    /** The keyword field (searchBox), as the search handler names it. */
    public final TextView searchInput;
    /** The filter panel (filter), under the name the filter actions use. */
    public final FilterPanelBinding content;
    public final View cashReceiptContainer;
    public final TextView searchBox;
    public final View searchBtn;
    public final View searchReceiptBtn;
    public final View modifierBtn;
    public final View printBtn;
    public final View periodSelectorWrap;
    public final TextView statusText;
    /**
     * The three lists are separate RecyclerViews, and each needs its own adapter and layout
     * manager before it shows anything.
     */
    public final RecyclerView paymentListRV;
    public final RecyclerView paymentDetailRV;
    public final RecyclerView paymentLogRV;
    public final LottieAnimationView searchLottie;
    public final TextView periodText;
    public final View payDateLabel;
    /**
     * The date labels are typed as plain View, so callers can hide a label together with its value
     * but cannot set its text without a cast.
     */
    public final TextView payDateText;
    public final View returnDateLabel;
    public final TextView returnDateText;
    public final View cancelDateLabel;
    public final TextView cancelDateText;
    public final TextView saleAmtText;
    public final TextView billNoText;
    public final TextView totalAmtText;
    public final TextView itemDcText;
    public final TextView billDcText;
    public final TextView changeAmtText;
    public final TextView cashAmtText;
    public final TextView transferAmtText;
    public final TextView cardAmtText;
    public final TextView easyPayAmtText;
    public final TextView pointAmtText;
    public final View paymentListEmpty;
    public final View searchResultEmpty;
    /**
     * Already bound when stored, because bind calls FilterBarBinding.bind on the container, so its
     * actionButton is present.
     */
    public final FilterBarBinding filterBar;
    public final TextView filterLabel;

    /**
     * The keyword row as the keyword watcher (TextChangeListener 4) names it: j the clear button
     * (searchBtn, shown while a keyword is typed), E the search button (searchReceiptBtn, enabled
     * and tinted while a keyword is typed).
     */
    public final View j;
    public final View E;

    /**
     * The 36 parameters are positional and many share a type, so swapping two TextViews in a call
     * still compiles but puts values in the wrong views; the call in bind lists them in the same
     * order as this signature.
     */
    public FilterLayoutBinding(ConstraintLayout root, FilterPanelBinding filter, View cashReceiptContainer, TextView searchBox, View searchBtn, View searchReceiptBtn, View modifierBtn, View printBtn, View periodSelectorWrap, TextView statusText, RecyclerView paymentListRV, RecyclerView paymentDetailRV, RecyclerView paymentLogRV, LottieAnimationView searchLottie, TextView periodText, View payDateLabel, TextView payDateText, View returnDateLabel, TextView returnDateText, View cancelDateLabel, TextView cancelDateText, TextView saleAmtText, TextView billNoText, TextView totalAmtText, TextView itemDcText, TextView billDcText, TextView changeAmtText, TextView cashAmtText, TextView transferAmtText, TextView cardAmtText, TextView easyPayAmtText, TextView pointAmtText, View paymentListEmpty, View searchResultEmpty, FilterBarBinding filterBar, TextView filterLabel) {
        // Each alias is assigned from the same parameter as its primary field, so j is always
        // searchBtn and E always searchReceiptBtn; the same holds for filterLayout and content
        // with filter, and for searchInput with searchBox.
        this.j = searchBtn;
        this.E = searchReceiptBtn;
        this.root = root;
        this.filter = filter;
        this.filterLayout = filter;
        this.content = filter;
        this.cashReceiptContainer = cashReceiptContainer;
        this.searchBox = searchBox;
        this.searchInput = searchBox;
        this.searchBtn = searchBtn;
        this.searchReceiptBtn = searchReceiptBtn;
        this.modifierBtn = modifierBtn;
        this.printBtn = printBtn;
        this.periodSelectorWrap = periodSelectorWrap;
        this.statusText = statusText;
        this.paymentListRV = paymentListRV;
        this.paymentDetailRV = paymentDetailRV;
        this.paymentLogRV = paymentLogRV;
        this.searchLottie = searchLottie;
        this.periodText = periodText;
        this.payDateLabel = payDateLabel;
        this.payDateText = payDateText;
        this.returnDateLabel = returnDateLabel;
        this.returnDateText = returnDateText;
        this.cancelDateLabel = cancelDateLabel;
        this.cancelDateText = cancelDateText;
        this.saleAmtText = saleAmtText;
        this.billNoText = billNoText;
        this.totalAmtText = totalAmtText;
        this.itemDcText = itemDcText;
        this.billDcText = billDcText;
        this.changeAmtText = changeAmtText;
        this.cashAmtText = cashAmtText;
        this.transferAmtText = transferAmtText;
        this.cardAmtText = cardAmtText;
        this.easyPayAmtText = easyPayAmtText;
        this.pointAmtText = pointAmtText;
        this.paymentListEmpty = paymentListEmpty;
        this.searchResultEmpty = searchResultEmpty;
        this.filterBar = filterBar;
        this.filterLabel = filterLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent: nothing is attached and the root gets no layout params from a parent.
     */
    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches; parent is passed only so the root's layout params are built for it.
     */
    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // casts, and it is then added to parent by hand; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any View can be passed, but it must be the filter_layout root, because children are found by
     * id under it and it is cast to ConstraintLayout at the end.
     */
    @NonNull
    public static FilterLayoutBinding bind(@NonNull View bindingRoot) {
        // Set before each lookup, so that after a break it names the view that was missing.
        int id;
        missingId: {
            // The panel container is looked up first and bound through FilterPanelBinding.bind at
            // once, so the panel is bound before any later id here is checked.
            id = R.id.filter;
            View filterView = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterView == null) {
                break missingId;
            }
            FilterPanelBinding filter = FilterPanelBinding.bind(filterView);
            id = R.id.cashReceiptContainer;
            View cashReceiptContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (cashReceiptContainer == null) {
                break missingId;
            }
            // Typed TextView, so the view under this id may be any TextView subclass, an EditText
            // included.
            id = R.id.searchBox;
            TextView searchBox = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchBox == null) {
                break missingId;
            }
            id = R.id.searchBtn;
            View searchBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchBtn == null) {
                break missingId;
            }
            id = R.id.searchReceiptBtn;
            View searchReceiptBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchReceiptBtn == null) {
                break missingId;
            }
            id = R.id.modifierBtn;
            View modifierBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (modifierBtn == null) {
                break missingId;
            }
            id = R.id.printBtn;
            View printBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (printBtn == null) {
                break missingId;
            }
            id = R.id.periodSelectorWrap;
            View periodSelectorWrap = ViewBindings.findChildViewById(bindingRoot, id);
            if (periodSelectorWrap == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(bindingRoot, id);
            if (statusText == null) {
                break missingId;
            }
            // The RecyclerView lookups rely on the same generic cast, so a view of another class
            // under these ids throws ClassCastException instead of taking the missing-id path.
            id = R.id.paymentListRV;
            RecyclerView paymentListRV = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentListRV == null) {
                break missingId;
            }
            id = R.id.paymentDetailRV;
            RecyclerView paymentDetailRV = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentDetailRV == null) {
                break missingId;
            }
            id = R.id.paymentLogRV;
            RecyclerView paymentLogRV = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentLogRV == null) {
                break missingId;
            }
            id = R.id.searchLottie;
            // The assignment casts the found view to LottieAnimationView, so a view of another
            // class under this id throws ClassCastException here rather than reaching the
            // missing-id path.
            LottieAnimationView searchLottie = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchLottie == null) {
                break missingId;
            }
            id = R.id.periodText;
            TextView periodText = ViewBindings.findChildViewById(bindingRoot, id);
            if (periodText == null) {
                break missingId;
            }
            // Each date has a label and a value, looked up as a pair for pay, then return, then
            // cancel; all six views are required.
            id = R.id.payDateLabel;
            View payDateLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (payDateLabel == null) {
                break missingId;
            }
            id = R.id.payDateText;
            TextView payDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (payDateText == null) {
                break missingId;
            }
            id = R.id.returnDateLabel;
            View returnDateLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (returnDateLabel == null) {
                break missingId;
            }
            id = R.id.returnDateText;
            TextView returnDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (returnDateText == null) {
                break missingId;
            }
            id = R.id.cancelDateLabel;
            View cancelDateLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (cancelDateLabel == null) {
                break missingId;
            }
            id = R.id.cancelDateText;
            TextView cancelDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (cancelDateText == null) {
                break missingId;
            }
            // The amount fields run sale, bill number, total, item discount and bill discount,
            // change, then one per payment kind; the order matches the constructor call below.
            id = R.id.saleAmtText;
            TextView saleAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleAmtText == null) {
                break missingId;
            }
            id = R.id.billNoText;
            TextView billNoText = ViewBindings.findChildViewById(bindingRoot, id);
            if (billNoText == null) {
                break missingId;
            }
            id = R.id.totalAmtText;
            TextView totalAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmtText == null) {
                break missingId;
            }
            id = R.id.itemDcText;
            TextView itemDcText = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemDcText == null) {
                break missingId;
            }
            id = R.id.billDcText;
            TextView billDcText = ViewBindings.findChildViewById(bindingRoot, id);
            if (billDcText == null) {
                break missingId;
            }
            id = R.id.changeAmtText;
            TextView changeAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (changeAmtText == null) {
                break missingId;
            }
            id = R.id.cashAmtText;
            TextView cashAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (cashAmtText == null) {
                break missingId;
            }
            id = R.id.transferAmtText;
            TextView transferAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (transferAmtText == null) {
                break missingId;
            }
            id = R.id.cardAmtText;
            TextView cardAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardAmtText == null) {
                break missingId;
            }
            id = R.id.easyPayAmtText;
            TextView easyPayAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (easyPayAmtText == null) {
                break missingId;
            }
            id = R.id.pointAmtText;
            TextView pointAmtText = ViewBindings.findChildViewById(bindingRoot, id);
            if (pointAmtText == null) {
                break missingId;
            }
            // Both empty-state views are required like every other view here; no lookup in this
            // method is optional.
            id = R.id.paymentListEmpty;
            View paymentListEmpty = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentListEmpty == null) {
                break missingId;
            }
            id = R.id.searchResultEmpty;
            View searchResultEmpty = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchResultEmpty == null) {
                break missingId;
            }
            // The filter bar container is found first and then bound with FilterBarBinding.bind,
            // which throws its own NullPointerException naming actionButton if the bar lacks it,
            // before filterLabel is checked.
            id = R.id.filterBar;
            View filterBarView = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterBarView == null) {
                break missingId;
            }
            FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
            id = R.id.filterLabel;
            TextView filterLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterLabel == null) {
                break missingId;
            }
            // Reached only when every lookup has succeeded; the root must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new FilterLayoutBinding((ConstraintLayout) bindingRoot, filter, cashReceiptContainer, searchBox, searchBtn, searchReceiptBtn, modifierBtn, printBtn, periodSelectorWrap, statusText, paymentListRV, paymentDetailRV, paymentLogRV, searchLottie, periodText, payDateLabel, payDateText, returnDateLabel, returnDateText, cancelDateLabel, cancelDateText, saleAmtText, billNoText, totalAmtText, itemDcText, billDcText, changeAmtText, cashAmtText, transferAmtText, cardAmtText, easyPayAmtText, pointAmtText, paymentListEmpty, searchResultEmpty, filterBar, filterLabel);
        }
        // getResourceName gives the id in its package:type/entry form for the message; this line
        // runs only after a break.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
