package app.printer;

import androidx.fragment.app.Fragment;

/**
 * The child fragment that SpcTaskRunner kind 15 finds under PrinterFragment.printerWorkerTag, or
 * creates when none is there. The first commit holds no more of it than that lookup, and nothing
 * constructs kind 15, so it has no view and no members of its own.
 */
public final class PrinterWorkerFragment extends Fragment {
}
