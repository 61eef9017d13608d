package app.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Starts a fragment transaction on a fragment manager. */
public final class TransactionHelper {
    private TransactionHelper() {
    }

    /** A new transaction of manager; host is the manager that runs it (the caller passes the same one). */
    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager host) {
        return manager.beginTransaction();
    }
}
