/*
 * Shows the locally saved payment recoveries for this POS as a list and lets the user act on each
 * one. onCreate stores the host activity, onCreateView binds the views, and onViewCreated builds
 * the adapter with four PendingMenuHandler callbacks and loads the list. onDestroyView drops the
 * binding, so later refreshList calls return at once. Every row action ends in requestWithId,
 * which checks the request id, shows a progress overlay and runs a RecoveryAction with a
 * ResultDispatcher bound to this fragment. The PaymentService used by those actions is built
 * lazily and shared.
 */
package app.payment.pending;

import kotlin.text.StringsKt;

import app.ui.base.CustomActivity;

import app.payment.callback.SpcTaskRunner;

import app.ui.HistoryAdapter;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.tellevex.unionlite.application.UnionApp;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import v4.ButtonHolder;



import app.payment.ResultDispatcher;


import app.order2.PosOrderStore;

import app.home.SalesFragment;

import java.util.ArrayList;
import app.ui.swipe.SwipeDragCallback;
import app.ui.click.ClickHandler;

public final class PendingPaymentFragment extends Fragment {
    /**
     * Assigned in onViewCreated before the first refreshList call. refreshList throws
     * UninitializedPropertyAccessException if this is still null.
     */
    public HistoryAdapter recoveryAdapter;
    /**
     * Set in onCreate from requireActivity, so the host must be a CustomActivity or the cast
     * fails. Every alert and overlay goes through it.
     */
    public CustomActivity parentActivity;
    /**
     * Non-null only between onCreateView and onDestroyView. refreshList uses this to skip its work
     * once the view is gone.
     */
    public ButtonHolder binding;
    public final String logTag = "[미완료결제관리]";
    {
        UnionApp app = UnionApp.instance;
    }
    public final PosOrderStore repository = UnionApp.getInstance().getCache();
    public final SharedPreferences sharedPreferences = UnionApp.getInstance().getPrefs();
    /**
     * Handed to the adapter in onViewCreated as its initial list.
     */
    public final ArrayList items = new ArrayList();
    public final Handler queue = new Handler(Looper.getMainLooper());
    /**
     * Evaluated on the first getValue call in RecoveryAction and kept after that, so all recovery
     * actions share one PaymentService.
     */
    public final Lazy paymentRepositoryLazy = LazyKt.lazy(new SpcTaskRunner(14, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.parentActivity = (CustomActivity) requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each lookup first stores its id in i, so when a view is missing the exception names
        // exactly that id. For example, if the RecyclerView is absent, i still holds the
        // RecyclerView's id when the loop falls through.
        View inflate = layoutInflater.inflate(2131558522, viewGroup, false);
        int i = 2131363138;
        TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363138);
        if (textView != null) {
            i = 2131363139;
            TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363139);
            if (textView2 != null) {
                i = 2131363140;
                RecyclerView recyclerView = (RecyclerView) SwipeDragCallback.findDescendantView(inflate, 2131363140);
                if (recyclerView != null) {
                    i = 2131363141;
                    TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363141);
                    if (textView3 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = 2131363143;
                        // These two views only need to exist. Neither is kept in the binding.
                        if (((TextView) SwipeDragCallback.findDescendantView(inflate, 2131363143)) != null) {
                            i = 2131363144;
                            if (SwipeDragCallback.findDescendantView(inflate, 2131363144) != null) {
                                this.binding = new ButtonHolder(constraintLayout, textView, textView2, recyclerView, textView3);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        ButtonHolder buttonHolder = this.binding;
        // Throws if the view was never created. The adapter is detached before the binding is
        // cleared.
        Intrinsics.checkNotNull(buttonHolder);

        buttonHolder.recyclerView.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList arrayList = this.items;
        // Kinds 0 to 3 are, in order, the status query, resend, reservation cancel and manual
        // processing, as dispatched by PendingMenuHandler.
        PendingMenuHandler onRequestRecovery = new PendingMenuHandler(this, 0);
        PendingMenuHandler onResendPayment = new PendingMenuHandler(this, 1);
        PendingMenuHandler onCancelReserved = new PendingMenuHandler(this, 2);
        PendingMenuHandler onNeedsReviewReason = new PendingMenuHandler(this, 3);
        // The adapter's row views call context (sale: resend), owner (cancel), labels (confirm: manual) and appContext (the row: status).
        this.recoveryAdapter = new HistoryAdapter(arrayList, onResendPayment, onCancelReserved, onNeedsReviewReason, onRequestRecovery);
        ButtonHolder buttonHolder = this.binding;
        Intrinsics.checkNotNull(buttonHolder);
        CustomActivity customActivity = this.parentActivity;
        if (customActivity != null) {
            RecyclerView recyclerView = buttonHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            HistoryAdapter historyAdapter = this.recoveryAdapter;
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recoveryAdapter");
                throw null;
            }
            recyclerView.setAdapter(historyAdapter);
            recyclerView.setItemAnimator(null);
            recyclerView.setHasFixedSize(false);
            Intrinsics.checkNotNull(buttonHolder);
            // The action button reloads the list. The first load happens right after, so the list
            // is filled when the view appears.
            buttonHolder.actionButton.setOnClickListener(clicked -> refreshList());
            refreshList();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
        throw null;
    }

    /**
     * Reloads the recoveries for the POS code stored under "pos", which defaults to "100" and is
     * trimmed. It refills the adapter, updates the count, and toggles the empty message and the
     * list. Afterwards it asks a parent SalesFragment, if there is one, to update its badge. When
     * called after onDestroyView it returns at once.
     */
    public final void refreshList() {
        if (this.binding == null) {
            return;
        }
        SharedPreferences sharedPref = this.sharedPreferences;
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPreferences");
        String posCode = sharedPref.getString("pos", "100");
        Intrinsics.checkNotNull(posCode);
        String posCodeTrimmed = StringsKt.trim(posCode).toString();

        PosOrderStore posOrderStore = this.repository;
        ArrayList paymentRecoveries = posOrderStore.getPaymentRecoveries(100, posCodeTrimmed, false);
        HistoryAdapter historyAdapter = this.recoveryAdapter;
        if (historyAdapter != null) {
            // The adapter's own list is cleared and refilled in place rather than replaced.
            ArrayList dataList = historyAdapter.dataList;
            dataList.clear();
            dataList.addAll(paymentRecoveries);
            historyAdapter.notifyDataSetChanged();

            ButtonHolder buttonHolder = this.binding;
            Intrinsics.checkNotNull(buttonHolder);
            StringBuilder sb = new StringBuilder();
            sb.append(paymentRecoveries.size());
            // The count is followed by one fixed suffix character. For example, three rows give
            // "3" plus that character.
            sb.append((char) 44148);
            buttonHolder.countText.setText(sb.toString());

            ButtonHolder buttonHolder2 = this.binding;
            Intrinsics.checkNotNull(buttonHolder2);
            TextView textView = buttonHolder2.emptyText;
            // Despite its name, isEmpty holds a visibility value: 0 (VISIBLE) when there are no
            // rows and 8 (GONE) otherwise. This is the reverse of the list's visibility below.
            int isEmpty = paymentRecoveries.isEmpty() ? 0 : 8;
            textView.setVisibility(isEmpty);
            ButtonHolder buttonHolder3 = this.binding;
            Intrinsics.checkNotNull(buttonHolder3);
            buttonHolder3.recyclerView.setVisibility(paymentRecoveries.isEmpty() ? View.GONE : View.VISIBLE);


            // Only a SalesFragment parent is notified. Any other parent, or no parent, skips the
            // badge update.
            Fragment baseFragment = getParentFragment();
            SalesFragment salesFragment = baseFragment instanceof SalesFragment ? (SalesFragment) baseFragment : null;
            if (salesFragment != null) {
                salesFragment.updateBadge();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recoveryAdapter");
        throw null;
    }

    /**
     * The row must carry a non-blank OPR_REQUEST_ID; a null id counts as empty. A blank id shows
     * an error alert with code 9999 and runs nothing. Otherwise the overlay showing str appears
     * first, and then coroutineFunction is invoked with the id and a ResultDispatcher bound to
     * this fragment.
     */
    public static final void requestWithId(PendingPaymentFragment pendingPaymentFragment, ContentValues contentValues, String str, Function2 coroutineFunction) {
        // Throws NullPointerException on a null fragment before any other step.
        pendingPaymentFragment.getClass();
        String asString = contentValues.getAsString("OPR_REQUEST_ID");
        if (asString == null) {
            asString = "";
        }
        if (StringsKt.isBlank(asString)) {
            CustomActivity customActivity = pendingPaymentFragment.parentActivity;
            if (customActivity != null) {
                CustomActivity.showTimeoutAlert(customActivity, 9999, "결제 요청 ID가 없습니다.", 0L, false, 28);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                throw null;
            }
        }
        CustomActivity customActivity2 = pendingPaymentFragment.parentActivity;
        if (customActivity2 != null) {
            customActivity2.showOverlayWithMessage(customActivity2, str);
            coroutineFunction.invoke(asString, new ResultDispatcher(14, pendingPaymentFragment));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
        throw null;
    }

    /** Whether the fragment is still on its screen, so a late reply may touch it. */
    public final boolean isActive() {
        return isAdded();
    }
}
