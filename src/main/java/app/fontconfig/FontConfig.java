/*
 * Supplies an empty string for every field a TextSource asks for, so any text assembled from it
 * carries no control sequences; it keeps no state, so one instance can serve any number of
 * callers.
 */
package app.fontconfig;

import app.zenlelin.TextSource;

/**
 * The plain counterpart of app.command.PrintLog, for text that is shown rather than printed: every
 * control sequence is empty.
 */
public final class FontConfig implements TextSource {
    public FontConfig(boolean unused) {
    }

    /**
     * Each getter returns the empty string whatever the call order, so callers that concatenate
     * these values add nothing to their output.
     */
    public String getTitle() { return ""; }
    public String getSubtitle() { return ""; }
    public String getAuthor() { return ""; }
    public String getSummary() { return ""; }
    public String getNotes() { return ""; }
    public String getLabel() { return ""; }
    public String getCaption() { return ""; }
    public String getHeading() { return ""; }
    public String getFooter() { return ""; }
    public String getPrefix() { return ""; }
    public String getSuffix() { return ""; }
    public String getKeyword() { return ""; }
    public String getCode() { return ""; }
    public String getUrl() { return ""; }
    public String getPath() { return ""; }
    public String getName() { return ""; }
}
