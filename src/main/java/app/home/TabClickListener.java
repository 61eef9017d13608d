/*
 * Maps a SalesFragment tab click to selectTab, shifted by one: tabIndex 0 to 3 select tabs 1 to 4,
 * and any other value selects tab 5. A click on the tab that is already current does nothing,
 * except on tab 5, where it reloads the payment recovery list instead.
 */
package app.home;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    public final int tabIndex;

    public final SalesFragment fragment;

    public TabClickListener(SalesFragment salesFragment, int i) {
        this.tabIndex = i;
        this.fragment = salesFragment;
    }

    @Override
    public final void onClick(View view) {

        // Example: tabIndex 2 with currentTab 1 calls selectTab(3); clicking again once currentTab
        // is 3 does nothing.
        switch (tabIndex) {
            case 0: {
                int current = fragment.currentTab;
                if (current != 1) {
                    fragment.selectTab(1);
                }
                return;
            }
            case 1: {
                int current = fragment.currentTab;
                if (current != 2) {
                    fragment.selectTab(2);
                }
                return;
            }
            case 2: {
                int current = fragment.currentTab;
                if (current != 3) {
                    fragment.selectTab(3);
                }
                return;
            }
            case 3: {
                int current = fragment.currentTab;
                if (current != 4) {
                    fragment.selectTab(4);
                }
                return;
            }
            default: {
                int current = fragment.currentTab;
                // Re-tapping tab 5 refreshes the list without selecting the tab again, so the
                // current tab still shows fresh recovery data.
                if (current != 5) {
                    fragment.selectTab(5);
                    return;
                } else {
                    fragment.getPaymentRecoveryFragment().refreshList();
                    return;
                }
            }
        }
    }
}
