/*
 * Click handler for the printer screen. It is a Kotlin one-argument lambda, and its action code
 * picks what it does to the PrinterFragment it holds. It can go back through the host settings
 * fragment, open the new-printer form, or open that form only while fewer than five printers are
 * stored. It can also return from the add form to the printer list. Each branch first requires the
 * clicked View to be non-null, and the result is Unit.
 */
package app.printer2;

import app.binding.CacheRequest;
import app.home.AdminSettingsFragment;
import app.query.QueryBuilder;
import app.ui.base.CustomActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The action is fixed at construction; any value other than 0, 1 or 2 runs the default branch.
 */
public final class PrintAddClickAction extends Lambda implements Function1 {
    public final int action;
    public final PrinterFragment fragment;

    public PrintAddClickAction(PrinterFragment printerFragment, int i10) {
        super(1);
        this.action = i10;
        this.fragment = printerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PrinterFragment printerFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // With no host fragment the back click does nothing.
                AdminSettingsFragment hostFragment = printerFragment.getHostFragment();
                if (hostFragment != null) {
                    hostFragment.goBack();
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PrinterFragment.showNewPrinterForm(printerFragment);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // at most five printers can be registered
                if (printerFragment.database.selectList(QueryBuilder.buildPrinterListQuery(printerFragment.prefs), null).size() > 4) {
                    // The query returns five or more rows, e.g. 5 > 4, so a four-second alert
                    // replaces the form; with 4 rows the form opens. If parentActivity was never
                    // set, Kotlin's uninitialized-property exception is thrown.
                    CustomActivity customActivity = printerFragment.parentActivity;
                    if (customActivity != null) {
                        CustomActivity.showTimeoutAlert(customActivity, 9999, "프린터를 더 이상 추가할 수 없습니다.", 4000L, true);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                        throw null;
                    }
                } else {
                    PrinterFragment.showNewPrinterForm(printerFragment);
                    break;
                }
            // Ends edit mode on the host, reloads the list before it is shown, and swaps the add
            // and list children in one transaction.
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AdminSettingsFragment hostFragment2 = printerFragment.getHostFragment();
                if (hostFragment2 != null) {
                    hostFragment2.setEditing(false);
                }
                printerFragment.getRemoveFragment().reloadPrintList();
                FragmentManager fragmentManager = printerFragment.getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Reordering lets the hide and show be optimised as one change.
                fragmentTransaction.setReorderingAllowed(true);
                fragmentTransaction.hide(printerFragment.getAddFragment());
                fragmentTransaction.show(printerFragment.getRemoveFragment());
                fragmentTransaction.commit();
                // binding must still be set or checkNotNull throws; because commit is
                // asynchronous, the container is made visible before the swap may actually run.
                CacheRequest cacheRequest = printerFragment.binding;
                Intrinsics.checkNotNull(cacheRequest);
                cacheRequest.container.setVisibility(View.VISIBLE);
                break;
        }
        return unit;
    }
}
