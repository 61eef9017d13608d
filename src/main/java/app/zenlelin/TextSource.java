/*
 * Declares sixteen String getters, one per named text field, with no default implementations.
 */
package app.zenlelin;

public interface TextSource {

    public String getTitle();

    public String getSubtitle();

    public String getAuthor();

    public String getSummary();

    public String getNotes();

    public String getLabel();

    public String getCaption();

    public String getHeading();

    public String getFooter();

    public String getPrefix();

    public String getSuffix();

    public String getKeyword();

    public String getCode();

    public String getUrl();

    public String getPath();

    public String getName();
}
