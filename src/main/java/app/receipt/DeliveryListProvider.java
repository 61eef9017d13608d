package app.receipt;

import c0.v_2;
import app.delivery.DeliveryOrderFragment;
import app.delivery.FragDeliveryList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 supplies the delivery list fragment and any other mode the register fragment.
 */
public final class DeliveryListProvider extends Lambda implements Function0 {
    public final int mode;
    public final DeliveryFragment owner;

    public DeliveryListProvider(DeliveryFragment deliveryFragment, int i) {
        super(0);
        this.mode = i;
        this.owner = deliveryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliveryFragment deliveryFragment = this.owner;
        // Reuses the fragment already registered under the tag, or creates a new one
        switch (this.mode) {
            case 0:
                v_2 findFragmentByTag = deliveryFragment.n().C("delivery_list");
                // The cast assumes the fragment under this tag has the returned type. Any other
                // type throws ClassCastException.
                return findFragmentByTag != null ? (FragDeliveryList) findFragmentByTag : new FragDeliveryList();
            default:
                v_2 findFragmentByTag2 = deliveryFragment.n().C("delivery_register");
                return findFragmentByTag2 != null ? (DeliveryOrderFragment) findFragmentByTag2 : new DeliveryOrderFragment();
        }
    }
}
