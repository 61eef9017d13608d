package app.printer;

import androidx.fragment.app.Fragment;

/**
 * The printer registration page's worker child, kept under PrinterFragment.printerWorkerTag: SpcTaskRunner
 * kind 15 finds it there or makes a new one. It has no view and no members of its own.
 */
public final class PrinterWorkerFragment extends Fragment {
}
