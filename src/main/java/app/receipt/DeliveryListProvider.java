/*
 * Supplies one of two child fragments of a DeliveryHostFragment as a no-argument Kotlin function,
 * reusing the instance the host's child fragment manager already holds under the matching tag.
 */
package app.receipt;

import androidx.fragment.app.Fragment;
import app.delivery.DeliveryOrderFragment;
import app.delivery.FragDeliveryList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeliveryListProvider extends Lambda implements Function0 {
    /**
     * 0 yields the list under tag delivery_list; every other value yields the register fragment
     * under delivery_register.
     */
    public final int mode;
    public final DeliveryHostFragment owner;

    public DeliveryListProvider(DeliveryHostFragment deliveryFragment, int i) {
        super(0);
        this.mode = i;
        this.owner = deliveryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliveryHostFragment deliveryFragment = this.owner;
        // Reuses the fragment already registered under the tag, or creates a new one
        switch (this.mode) {
            case 0:
                Fragment findFragmentByTag = deliveryFragment.getChildFragmentManager().findFragmentByTag("delivery_list");
                // A new instance is only constructed here, not added to the child fragment
                // manager.
                return findFragmentByTag != null ? (FragDeliveryList) findFragmentByTag : new FragDeliveryList();
            default:
                Fragment findFragmentByTag2 = deliveryFragment.getChildFragmentManager().findFragmentByTag("delivery_register");
                return findFragmentByTag2 != null ? (DeliveryOrderFragment) findFragmentByTag2 : new DeliveryOrderFragment();
        }
    }
}
