/*
 * Adapts delivery screen events to a one-argument Kotlin function whose argument is ignored. Modes
 * 0 to 4 apply the status filters all, wait, ready, delivering and complete to the host. Any other
 * mode switches the host to the list fragment and reloads the register fragment's data. Every mode
 * returns Unit.
 */
package app.receipt;

import app.delivery.DeliveryOrderFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusFilterHandler extends Lambda implements Function1 {
    /**
     * 0 to 4 pick a status filter in the order all, wait, ready, delivering, complete; other
     * values reload.
     */
    public final int mode;
    public final DeliveryHostFragment owner;

    public StatusFilterHandler(DeliveryHostFragment deliveryFragment, int i) {
        super(1);
        this.mode = i;
        this.owner = deliveryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DeliveryHostFragment deliveryFragment = this.owner;
        switch (this.mode) {
            case 0:
                deliveryFragment.updateStatusFilter("all");
                return Unit.INSTANCE;
            case 1:
                deliveryFragment.updateStatusFilter("wait");
                return Unit.INSTANCE;
            case 2:
                deliveryFragment.updateStatusFilter("ready");
                return Unit.INSTANCE;
            case 3:
                deliveryFragment.updateStatusFilter("delivering");
                return Unit.INSTANCE;
            case 4:
                deliveryFragment.updateStatusFilter("complete");
                return Unit.INSTANCE;
            default:
                // Both calls pass true; the register fragment is fetched from the host after the
                // toggle.
                deliveryFragment.toggleListFragment(true);
                DeliveryOrderFragment deliveryOrderFragment = deliveryFragment.getRegisterFragment();
                deliveryOrderFragment.loadData(true);
                return Unit.INSTANCE;
        }
    }
}
