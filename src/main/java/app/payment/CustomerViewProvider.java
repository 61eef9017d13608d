/*
 * Supplies the customer screen's view binding or one of its fragments, chosen by `kind`. Kind 0
 * inflates the customer layout and looks up each required child view by id. It builds a
 * `CustomerBinding` only if every lookup succeeds, and otherwise throws naming the first missing
 * view. Kinds 1 to 3 and any other value return the fragment already registered in the activity's
 * fragment manager under a fixed tag, or a new one when none is.
 */
package app.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.activity.ActivityCustomer;

import app.binding.CustomerBinding;
import app.customer.CustomerDetailFragment;
import app.customer.CustomerRegisterFragment;
import app.customer.PointAdjustFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.swipe.SwipeDragCallback;

public final class CustomerViewProvider extends Lambda implements Function0 {

    /**
     * Picks what `invoke` returns: 0 gives the binding, 1 the add fragment, 2 the point-adjust
     * fragment, 3 the detail fragment, and any other value the edit fragment.
     */
    public final int kind;

    public final ActivityCustomer activity;

    public CustomerViewProvider(ActivityCustomer activityCustomer, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activityCustomer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActivityCustomer activityCustomer = this.activity;
        switch (kind) {
            case 0: {
                // Inflated with no parent and not attached. The root must be a `ConstraintLayout`,
                // because it is cast to one when the binding is built.
                View root = activityCustomer.getLayoutInflater().inflate(2131558435, null, false);
                // Holds the id currently being checked, so after a `break bind` it names the view
                // that was not found.
                int missingId;
                // Each required view is looked up in turn; the first missing one is reported below
                bind:
                {
                    // The lookups run in a fixed order and stop at the first null, so later views
                    // are never searched and only one missing id is reported. A view found with
                    // the wrong widget type throws `ClassCastException` at its cast instead of the
                    // missing-view error.
                    missingId = 2131361825;
                    TextView addCustButton = (TextView) SwipeDragCallback.findDescendantView(root, 2131361825);
                    if (addCustButton == null) break bind;
                    missingId = 2131361826;
                    TextView cancelButton = (TextView) SwipeDragCallback.findDescendantView(root, 2131361826);
                    if (cancelButton == null) break bind;
                    missingId = 2131361827;
                    // Some views, like this one, are only checked to exist and are not kept; the
                    // binding holds the root plus fourteen of the looked-up views.
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361827) == null) break bind;
                    missingId = 2131361828;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361828) == null) break bind;
                    missingId = 2131361829;
                    ImageView addCustomerImage = (ImageView) SwipeDragCallback.findDescendantView(root, 2131361829);
                    if (addCustomerImage == null) break bind;
                    missingId = 2131361834;
                    if ((ImageView) SwipeDragCallback.findDescendantView(root, 2131361834) == null) break bind;
                    missingId = 2131361835;
                    LinearLayout infoLayout = (LinearLayout) SwipeDragCallback.findDescendantView(root, 2131361835);
                    if (infoLayout == null) break bind;
                    missingId = 2131361836;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361836) == null) break bind;
                    missingId = 2131361837;
                    if ((ImageView) SwipeDragCallback.findDescendantView(root, 2131361837) == null) break bind;
                    missingId = 2131361838;
                    LinearLayout searchResultLayout = (LinearLayout) SwipeDragCallback.findDescendantView(root, 2131361838);
                    if (searchResultLayout == null) break bind;
                    missingId = 2131361839;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361839) == null) break bind;
                    missingId = 2131361854;
                    if ((ImageView) SwipeDragCallback.findDescendantView(root, 2131361854) == null) break bind;
                    missingId = 2131361855;
                    if ((LinearLayout) SwipeDragCallback.findDescendantView(root, 2131361855) == null) break bind;
                    missingId = 2131361856;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361856) == null) break bind;
                    missingId = 2131361884;
                    // Each kept view is stored in a local so that it can be passed to the binding
                    // constructor below, in the constructor's parameter order.
                    Spinner spinner = (Spinner) SwipeDragCallback.findDescendantView(root, 2131361884);
                    if (spinner == null) break bind;
                    missingId = 2131361885;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361885) == null) break bind;
                    missingId = 2131361886;
                    if ((ImageView) SwipeDragCallback.findDescendantView(root, 2131361886) == null) break bind;
                    missingId = 2131361887;
                    LinearLayout customerListLayout = (LinearLayout) SwipeDragCallback.findDescendantView(root, 2131361887);
                    if (customerListLayout == null) break bind;
                    missingId = 2131361891;
                    RecyclerView resultListView = (RecyclerView) SwipeDragCallback.findDescendantView(root, 2131361891);
                    if (resultListView == null) break bind;
                    missingId = 2131361892;
                    TextView listHeader = (TextView) SwipeDragCallback.findDescendantView(root, 2131361892);
                    if (listHeader == null) break bind;
                    missingId = 2131361893;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361893) == null) break bind;
                    missingId = 2131361894;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361894) == null) break bind;
                    missingId = 2131361895;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361895) == null) break bind;
                    missingId = 2131361896;
                    if ((ImageView) SwipeDragCallback.findDescendantView(root, 2131361896) == null) break bind;
                    missingId = 2131361897;
                    LinearLayout customerItemLayout = (LinearLayout) SwipeDragCallback.findDescendantView(root, 2131361897);
                    if (customerItemLayout == null) break bind;
                    missingId = 2131361898;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361898) == null) break bind;
                    missingId = 2131361905;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361905) == null) break bind;
                    missingId = 2131361909;
                    ImageView searchButton = (ImageView) SwipeDragCallback.findDescendantView(root, 2131361909);
                    if (searchButton == null) break bind;
                    missingId = 2131361910;
                    EditText searchInputText = (EditText) SwipeDragCallback.findDescendantView(root, 2131361910);
                    if (searchInputText == null) break bind;
                    missingId = 2131361911;
                    if ((ImageView) SwipeDragCallback.findDescendantView(root, 2131361911) == null) break bind;
                    missingId = 2131361912;
                    if ((LinearLayout) SwipeDragCallback.findDescendantView(root, 2131361912) == null) break bind;
                    missingId = 2131361913;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361913) == null) break bind;
                    missingId = 2131361914;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361914) == null) break bind;
                    missingId = 2131361915;
                    FrameLayout searchLayout = (FrameLayout) SwipeDragCallback.findDescendantView(root, 2131361915);
                    if (searchLayout == null) break bind;
                    missingId = 2131361916;
                    if ((ConstraintLayout) SwipeDragCallback.findDescendantView(root, 2131361916) == null) break bind;
                    missingId = 2131361917;
                    if ((ConstraintLayout) SwipeDragCallback.findDescendantView(root, 2131361917) == null) break bind;
                    missingId = 2131361918;
                    if ((TextView) SwipeDragCallback.findDescendantView(root, 2131361918) == null) break bind;
                    missingId = 2131363310;
                    FrameLayout searchMainLayout = (FrameLayout) SwipeDragCallback.findDescendantView(root, 2131363310);
                    if (searchMainLayout == null) break bind;
                    // This point is reached only when all lookups succeeded; it is the only normal
                    // exit of kind 0.
                    return new CustomerBinding((ConstraintLayout) root, addCustButton, cancelButton, addCustomerImage, infoLayout, searchResultLayout, spinner, customerListLayout, resultListView, listHeader, customerItemLayout, searchButton, searchInputText, searchLayout, searchMainLayout);
                }
                // The numeric id is turned into its resource name for the message;
                // `getResourceName` throws `Resources.NotFoundException` if the id is not a known
                // resource.
                String resourceName = root.getResources().getResourceName(missingId);
                // Missing layout views fail at once with a named id rather than later as a bare
                // null dereference.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Looking up the tag first returns a fragment the manager already holds, for
                // example one restored after the activity was recreated, instead of creating a
                // second instance. If another fragment type is registered under the tag, the cast
                // throws.
                Fragment addFragment = activityCustomer.getSupportFragmentManager().findFragmentByTag("customer_add");
                return addFragment != null ? (CustomerRegisterFragment) addFragment : new CustomerRegisterFragment();
            }
            case 2: {
                Fragment adjustFragment = activityCustomer.getSupportFragmentManager().findFragmentByTag("customer_adjust");
                return adjustFragment != null ? (PointAdjustFragment) adjustFragment : new PointAdjustFragment();
            }
            case 3: {
                Fragment detailFragment = activityCustomer.getSupportFragmentManager().findFragmentByTag("customer_detail");
                return detailFragment != null ? (CustomerDetailFragment) detailFragment : new CustomerDetailFragment();
            }
            default: {
                // Kind 1 and this default both produce a `CustomerRegisterFragment`, but under the
                // separate tags "customer_add" and "customer_edit", so the add and edit screens
                // keep separate instances.
                Fragment editFragment = activityCustomer.getSupportFragmentManager().findFragmentByTag("customer_edit");
                return editFragment != null ? (CustomerRegisterFragment) editFragment : new CustomerRegisterFragment();
            }
        }
    }
}
