/*
 * Row holder for the address search list. Its constructor sizes the root, four text views and a
 * divider through CustomActivity.applyLayoutSize against the adapter's host, then makes the whole
 * row clickable. It keeps the binding so the row's views can be reached after construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.CustomActivity;
import app.payment.DispatchClickListener;

import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;

public final class AddrSearchViewHolder extends RecyclerView.ViewHolder {

    public final app.api.ApiClient binding;

    public AddrSearchViewHolder(MultiTypeAdapter adapter, app.api.ApiClient binding) {
        // The binding's root must be a ConstraintLayout; it becomes the item view that
        // RecyclerView recycles.
        super((ConstraintLayout) binding.root);

        this.binding = binding;
        View rootView = (ConstraintLayout) binding.root;
        // Every layout call casts adapter.host to ActivityAddrSearchAlert, so this holder can only
        // be built for an adapter hosted by that activity; any other host makes the cast throw
        // ClassCastException.
        CustomActivity.applyLayoutSize((ActivityAddrSearchAlert) adapter.host, rootView, null, 80, null, null, null, null, null, 0, 0, 0, 0, 8186);

        Integer numValueOf = 80;
        Integer numValueOf2 = 16;
        CustomActivity.applyLayoutSize((ActivityAddrSearchAlert) adapter.host, (TextView) binding.firstView, 50, numValueOf, null, null, null, null, numValueOf2, 0, 0, 0, 0, 8056);
        CustomActivity.applyLayoutSize((ActivityAddrSearchAlert) adapter.host, (TextView) binding.secondView, null, 40, null, null, null, null, numValueOf2, 10, 0, 0, 0, 6778);
        CustomActivity.applyLayoutSize((ActivityAddrSearchAlert) adapter.host, (TextView) binding.thirdView, null, 40, null, null, null, null, numValueOf2, 10, 0, 0, 0, 6778);
        CustomActivity.applyLayoutSize((ActivityAddrSearchAlert) adapter.host, (TextView) binding.fourthView, 100, 40, null, null, null, null, numValueOf2, 10, 0, 0, 0, 6776);
        CustomActivity.applyLayoutSize((ActivityAddrSearchAlert) adapter.host, (View) binding.divider, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);

        // The listener receives this holder, the adapter and a selector of 6, which picks its
        // behaviour inside DispatchClickListener.
        DispatchClickListener dispatchClickListener = new DispatchClickListener(this, 6, adapter);

        // Only the root gets the listener, so taps on the child text views reach it unless those
        // children are made clickable themselves.
        rootView.setOnClickListener(dispatchClickListener);
    }
}
