/*
 * Receives spinner selections for a SalesSearchFragment and stores the chosen adapter position in
 * the fragment. Kind 0 tracks the period spinner in periodType and reloads sales. Any other kind
 * tracks selectedTab and reloads the item ranking. Clearing a selection changes nothing.
 */
package app.payment.pending;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final SalesSearchFragment host;

    public SpinnerSelectionListener(SalesSearchFragment s, int i) {
        this.kind = i;
        this.host = s;
    }

    private void onSpinnerCleared(AdapterView adapterView) {
    }

    private void onSpinnerReset(AdapterView adapterView) {
    }

    // Reloads only when the selection actually changed.
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                SalesSearchFragment f = this.host;
                // Android also reports the initial selection when a spinner is set up. Comparing
                // with the stored position keeps that callback from triggering a redundant load.
                if (f.periodType != i) {
                    f.periodType = i;
                    // Passes an empty string where the date buttons pass a shifted date.
                    f.loadSales("");
                    return;
                }
                return;
            default:
                SalesSearchFragment f2 = this.host;
                if (f2.selectedTab != i) {
                    f2.selectedTab = i;
                    f2.loadItemRanking();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
        }
    }
}
