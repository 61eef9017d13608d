package app.task;

import android.content.ContentValues;

import app.printer2.PrinterSettingsFragment;

/**
 * Posted by PrinterFragment.editPrinter once it has filled the printer form. It runs after the
 * form's spinners are laid out (their selection listeners fire then) and applies the printer's
 * type again, unless the form was reset or filled anew in between (resetCount moved on).
 */
public final class ApplyConfigTask implements Runnable {
    public final int count;
    public final PrinterSettingsFragment fragment;
    public final ContentValues config;

    public ApplyConfigTask(int count, PrinterSettingsFragment fragment, ContentValues config) {
        this.count = count;
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void run() {
        if (fragment.getResetCount() != count) {
            return;
        }
        fragment.updatePrintTypeUi(fragment.resolvePrintType(config));
    }
}
