/*
 * Supplies the two child fragments of PrinterFragment, reusing one already registered in the child
 * fragment manager under its tag so that no duplicate is built. Action 0 yields the list fragment
 * under tag print_remove, and any other action yields the settings fragment under tag print_add.
 */
package app.printer2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class PrintFragmentFactory extends Lambda implements Function0 {
    public final int action;
    public final PrinterFragment owner;

    public PrintFragmentFactory(PrinterFragment printerFragment, int i10) {
        super(0);
        this.action = i10;
        this.owner = printerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Fragment existing = this.owner.getChildFragmentManager().findFragmentByTag("print_remove");
                // Null means nothing is registered under that tag yet, so a new fragment is built;
                // it is not added to the manager here.
                if (existing == null) {
                    return new PrintListFragment();
                }
                return (PrintListFragment) existing;
            default:
                Fragment existing2 = this.owner.getChildFragmentManager().findFragmentByTag("print_add");
                if (existing2 == null) {
                    return new PrinterSettingsFragment();
                }
                return (PrinterSettingsFragment) existing2;
        }
    }
}
