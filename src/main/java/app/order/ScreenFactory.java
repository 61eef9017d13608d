/*
 * Builds one object on each invoke, chosen by the index fixed at construction. The four fragment
 * cases look up the owner's child fragment manager by a fixed tag and return the fragment found
 * there, or a new one if none is attached. Cases 3 to 5 always build a new helper from the owner's
 * prefs, and case 4 also takes dbHelper. So only the fragment cases return the same instance
 * across calls.
 */
package app.order;

import channel.ActionChannel;
import app.event.EventSource;
import app.receipt.DiscountCalcFragment;
import app.receipt.FavoriteFragment;
import app.receipt.HoldFragment;
import app.receipt.ProductEditFragment;
import app.settings.PrefsHolder;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily supplies the owner's helpers; fragments already attached under a tag are reused. */
public final class ScreenFactory extends Lambda implements Function0 {
    public final int index;
    public final FtoFragment owner;

    public ScreenFactory(FtoFragment owner, int index) {
        // Zero is the arity passed to the Kotlin Lambda base, matching the no-argument invoke of
        // Function0.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Fragment alertView = this.owner.getChildFragmentManager().findFragmentByTag("fto_alert_view");
                // If a fragment of another class holds this tag, the cast throws
                // ClassCastException.
                return alertView != null ? (FavoriteFragment) alertView : new FavoriteFragment();
            case 1:
                Fragment holdItem = this.owner.getChildFragmentManager().findFragmentByTag("fto_hold_item");
                return holdItem != null ? (HoldFragment) holdItem : new HoldFragment();
            case 2:
                Fragment dcPopup = this.owner.getChildFragmentManager().findFragmentByTag("fto_dc_popup");
                return dcPopup != null ? (DiscountCalcFragment) dcPopup : new DiscountCalcFragment();
            case 3:
                return new EventSource(this.owner.prefs);
            case 4:
                return new ActionChannel(this.owner.prefs, this.owner.dbHelper);
            case 5:
                return new PrefsHolder(this.owner.prefs);
            // Covers every index other than 0 to 5, including negative ones.
            default:
                Fragment saleSetting = this.owner.getChildFragmentManager().findFragmentByTag("fto_sale_setting");
                return saleSetting != null ? (ProductEditFragment) saleSetting : new ProductEditFragment();
        }
    }
}
