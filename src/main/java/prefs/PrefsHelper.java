package prefs;

import preference.PrefReader;

/**
 * The KSNET screen's name for preference.PrefReader.
 */
public final class PrefsHelper extends PrefReader {
    private PrefsHelper() {
    }
}
