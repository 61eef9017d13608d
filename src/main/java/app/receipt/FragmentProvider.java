/*
 * Supplies one of four objects, chosen by a tag fixed at construction. Tag 0 gives a new
 * ProductSyncManager built from the host fragment's prefs and db. The other tags give one of three
 * child fragments of the host. For a fragment, each invoke first looks up the one already
 * registered in the host's child fragment manager under a fixed tag, and creates a new instance
 * only when none is found.
 */
package app.receipt;

import androidx.fragment.app.Fragment;

import app.openprice.FragTableSetting;
import app.openprice.OpenPriceFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sync.ProductSyncManager;

public final class FragmentProvider extends Lambda<Object> implements Function0<Object> {
    public final int tag;
    public final TableOrderFragment host;

    public FragmentProvider(TableOrderFragment host, int n) {
        // Kotlin's Lambda takes the arity, which is 0 here to match Function0.
        super(0);
        this.tag = n;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Tag 0 builds a new manager on every call; tags 1 to 3 reuse what the fragment manager
        // holds.
        switch (tag) {
            case 0: {
                TableOrderFragment tableOrderFragment = this.host;
                return new ProductSyncManager(tableOrderFragment.prefs, tableOrderFragment.db);
            }
            case 1: {
                // The cast throws ClassCastException if a different fragment class is registered
                // under this tag.
                Fragment personSetting = this.host.getChildFragmentManager().findFragmentByTag("fragtable_person_setting");
                return personSetting != null ? (OpenPriceFragment) personSetting : new OpenPriceFragment();
            }
            case 2: {
                Fragment tableSetting = this.host.getChildFragmentManager().findFragmentByTag("fragtable_table_setting");
                return tableSetting != null ? (FragTableSetting) tableSetting : new FragTableSetting();
            }
            default: {
                Fragment zoneManage = this.host.getChildFragmentManager().findFragmentByTag("fragtable_zone_manage");
                return zoneManage != null ? (ZoneFragment) zoneManage : new ZoneFragment();
            }
        }
    }
}
